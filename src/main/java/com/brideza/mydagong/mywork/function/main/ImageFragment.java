/*
 * Shows one full-size guide image, optionally with a tappable button image over it. newInstance
 * stores the image resource, the button flag and a button index in the fragment arguments.
 * onCreate reads them back and onCreateView applies them. A button tap asks the hosting
 * GuideActivity to move on to the main screen.
 */
package com.brideza.mydagong.mywork.function.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.function.main.guide.GuideActivity;

public class ImageFragment extends Fragment {

    /**
     * The button image is picked by imageIndex, so valid indexes are 0 to 2.
     */
    final int[] buttonImageIds = {R.drawable.dgzs_alone_yjgkq, R.drawable.dgzs_apply_apply, R.drawable.dgzs_alone_zklb};

    private int imageId;
    private int imageIndex;
    private boolean hasButton;

    /**
     * Values go into the arguments bundle so they are still there when the system recreates the
     * fragment.
     */
    public static ImageFragment newInstance(int imgId, boolean hasButton, int imageIndex) {
        ImageFragment f = new ImageFragment();

        Bundle args = new Bundle();
        args.putInt("image_id", imgId);
        args.putBoolean("has_button", hasButton);
        args.putInt("image_id2", imageIndex);

        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageId = getArguments().getInt("image_id", 0);
        imageIndex = getArguments().getInt("image_id2", 0);
        hasButton = getArguments().getBoolean("has_button", false);

        // Zero is the default for a missing key, so a fragment built without an image id fails
        // here.
        if (imageId == 0) {
            throw new IllegalArgumentException("Not find image res id");
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dgzs_fragment_image, container, false);

        ImageView imageView = v.findViewById(R.id.iv_image);
        ImageView start = v.findViewById(R.id.iv_start);
        imageView.setImageResource(imageId);
        // An imageIndex outside 0 to 2 throws an ArrayIndexOutOfBoundsException, even when the
        // button is hidden.
        start.setImageResource(buttonImageIds[imageIndex]);
        start.setVisibility(hasButton ? View.VISIBLE : View.GONE);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the host is not a GuideActivity or is null, the cast or call throws, the
                // catch swallows it, and the tap does nothing.
                try {
                    GuideActivity activity = (GuideActivity) getActivity();
                    activity.gotoMain();
                } catch (Exception ignored) {
                }

            }
        });

        return v;
    }
}
