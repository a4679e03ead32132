// Stand-in for GalleryFinal's picker screens (not served): the phone's photos from MediaStore in
// a list, one tap picks in single mode, checks and "完成" in multi mode; or the camera app,
// whose photo is the pick. Leaving without a pick reports "取消".
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class PhotoPickActivity extends Activity {
    static final String MODE = "mode";
    private static final int TAKE_PHOTO = 1001;
    private final List<PhotoInfo> photos = new ArrayList<>();
    private File cameraFile;
    private boolean delivered;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int mode = getIntent().getIntExtra(MODE, GalleryFinal.MODE_SINGLE);
        if (mode == GalleryFinal.MODE_CAMERA) {
            takePhoto();
            return;
        }
        FunctionConfig config = GalleryFinal.getFunctionConfig();
        boolean multi = mode == GalleryFinal.MODE_MULTI;
        int max = config == null ? 9 : config.getMaxSize();
        loadPhotos();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ThemeConfig theme = GalleryFinal.getCoreConfig().getThemeConfig();
        TextView title = new TextView(this);
        title.setText(multi ? "选择图片(最多" + max + "张)" : "选择图片");
        title.setPadding(24, 24, 24, 24);
        title.setTextColor(theme == null ? Color.WHITE : theme.getTitleBarTextColor());
        title.setBackgroundColor(theme == null ? Color.DKGRAY : theme.getTitleBarBgColor());
        root.addView(title);
        List<String> names = new ArrayList<>();
        for (PhotoInfo p : photos) {
            names.add(new File(p.getPhotoPath()).getName());
        }
        // Each row shows only the photo's file name, and the ImageLoader set in CoreConfig is
        // never called. GalleryFinal's own picker is a grid of thumbnails drawn through that
        // ImageLoader, with a take-photo entry when FunctionConfig enables the camera. Here no
        // camera entry appears in single or multi mode.
        listView = new ListView(this);
        listView.setChoiceMode(multi ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_NONE);
        listView.setAdapter(new ArrayAdapter<>(this, multi ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_1, names));
        if (multi && config != null) {
            for (int i = 0; i < photos.size(); i++) {
                listView.setItemChecked(i, config.getSelectedList().contains(photos.get(i).getPhotoPath()));
            }
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (!multi) {
                List<PhotoInfo> one = new ArrayList<>();
                one.add(photos.get(position));
                finishWith(one);
            } else if (listView.getCheckedItemCount() > max) {
                listView.setItemChecked(position, false);
            }
        });
        if (GalleryFinal.getCoreConfig().getPauseOnScrollListener() != null) {
            listView.setOnScrollListener(GalleryFinal.getCoreConfig().getPauseOnScrollListener());
        }
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (multi) {
            TextView done = new TextView(this);
            done.setText("完成");
            done.setGravity(Gravity.CENTER);
            done.setPadding(24, 24, 24, 24);
            done.setOnClickListener(v -> {
                List<PhotoInfo> picked = new ArrayList<>();
                for (int i = 0; i < photos.size(); i++) {
                    if (listView.isItemChecked(i)) {
                        picked.add(photos.get(i));
                    }
                }
                finishWith(picked);
            });
            root.addView(done);
        }
        setContentView(root);
    }

    private void loadPhotos() {
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                photos.add(new PhotoInfo(c.getInt(0), c.getString(1)));
            }
        } catch (RuntimeException e) {
            // no media store access: an empty list
        }
    }

    private void takePhoto() {
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        cameraFile = new File(dir, "IMG" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        try {
            startActivityForResult(intent, TAKE_PHOTO);
        } catch (RuntimeException e) {
            GalleryFinal.fail("相机不可用");
            delivered = true;
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TAKE_PHOTO) {
            if (resultCode == RESULT_OK && cameraFile != null) {
                List<PhotoInfo> one = new ArrayList<>();
                one.add(new PhotoInfo(0, cameraFile.getAbsolutePath()));
                finishWith(one);
            } else {
                finish();
            }
        }
    }

    private void finishWith(List<PhotoInfo> picked) {
        delivered = true;
        GalleryFinal.deliver(picked);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!delivered && isFinishing()) {
            GalleryFinal.fail("取消");
        }
    }
}
