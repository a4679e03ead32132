package frame.havery.com.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Version D's name for the row helper of the BGA adapter stand-in: the views of one row, and the
 * taps of the children a row registers, handed to this package's BGAOnItemChildClickListener.
 */
public class BGAViewHolderHelper extends cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper {

    public BGAViewHolderHelper(ViewGroup parent, View convertView) {
        super(parent, convertView);
    }

    public void setOnItemChildClickListener(BGAOnItemChildClickListener listener) {
        super.setOnItemChildClickListener(listener == null ? null : listener::onItemChildClick);
    }
}
