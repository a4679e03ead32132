// Stand-in for BGA adapter (cn.bingoogolapple:bga-adapter): the served 1.2.x is built on the support
// library's RecyclerView, the callers on androidx, so it can't be linked. A tap on a registered child view of a row.
package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnItemChildClickListener {
    void onItemChildClick(ViewGroup parent, View childView, int position);
}
