// Stand-in for the image preview library (com.ycjiang:ImagePreview, not served): one picture of a
// preview under its shrunk name (ThumbViewInfo): its path (a()) and the bounds it opens from (b()).
package com.previewlibrary.a;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public class a_2 implements Parcelable {
    private final String url;
    private Rect bounds;

    public a_2(String url) {
        this.url = url;
    }

    protected a_2(Parcel in) {
        url = in.readString();
        bounds = in.readParcelable(Rect.class.getClassLoader());
    }

    public String a() {
        return url;
    }

    public Rect b() {
        return bounds;
    }

    public void a(Rect bounds) {
        this.bounds = bounds;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(bounds, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<a_2> CREATOR = new Creator<a_2>() {
        @Override
        public a_2 createFromParcel(Parcel in) {
            return new a_2(in);
        }

        @Override
        public a_2[] newArray(int size) {
            return new a_2[size];
        }
    };
}
