/*
 * Shows one image full screen from the URL passed as the "IMG_URL" extra and closes when the image
 * is tapped or dragged away. onCreate reads the URL and sets the layout, and initView finds the
 * DragPhotoView. initListener then starts the Glide load into that view and attaches the exit
 * handlers, so it needs both imgUrl and photoView already set.
 */
package com.brideza.mydagong.mywork.function.fee;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.wc.dragphoto.widget.DragPhotoView;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;

public class ImgDetailActivity extends DgzsBaseActivity {
  private DragPhotoView photoView;
  private String imgUrl;
  @Override
  public void initPresenter() {
      
  }

  @Override
  public void initView() {
    photoView = (DragPhotoView) findViewById(R.id.photoView);
  }

  @Override
  public void initListener() {
    // Loaded with this activity, so the request is tied to this activity's lifecycle rather
    // than the app's.
    Glide.with(this).load(imgUrl).into(new SimpleTarget<Drawable>() {
      @Override
      public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // The drawable is shown only once Glide delivers it, so the view stays empty until the
        // load completes.
        photoView.setImageDrawable(resource);
      }
    });
    photoView.setOnExitListener(new DragPhotoView.OnExitListener() {
      @Override
      public void onExit(DragPhotoView dragPhotoView, float v, float v1, float v2, float v3, int i) {
        finish();
      }
    });
    photoView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  @Override
  public void initData() {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The window feature must be requested before setContentView, which is why this runs first. It
    // applies only on API 21 and above, where content transitions exist.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
    }
    // Read before the layout is set; with no extra, imgUrl is null and is handed to Glide as is.
    imgUrl = getIntent().getStringExtra("IMG_URL");
    setContentView(R.layout.activity_img_detail);

  }
}
