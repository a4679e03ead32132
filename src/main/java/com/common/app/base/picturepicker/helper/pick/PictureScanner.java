/*
 * Queries the media store through a loader for JPEG, PNG, JPG and GIF images, newest first,
 * optionally limited to paths that contain a keyword, and groups the rows into folders by parent
 * directory. startScan must run first, because it stores the activity the loader is built from and
 * the listener that gets results. onLoadFinished then rebuilds the shared folders list and passes
 * it to that listener. Whenever at least one file passes the existence and size checks, the list
 * starts with an all-pictures folder.
 */
package com.common.app.base.picturepicker.helper.pick;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.common.app.base.picturepicker.javabean.PictureFolder;
import com.common.app.base.picturepicker.javabean.PictureItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 扫描系统相册中的图片，并按所在文件夹分组
 */
public class PictureScanner implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * onLoadFinished looks up each column by name, so the order here can change freely.
     */
    private final String[] projection = {
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.WIDTH,
            MediaStore.Files.FileColumns.HEIGHT,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.MIME_TYPE,
    };

    private LoaderManager loaderManager;
    private List<PictureFolder> folders = new ArrayList<>();

    /**
     * When null or empty, no path filter is added to the query.
     */
    private String keyword;
    private Activity activity;

    public void startScan(Activity activity, ScanFinishListener listener) {
        this.activity = activity;
        this.finishListener = listener;
        // Destroying loader 0 first makes initLoader below build a fresh loader from the current
        // keyword instead of reusing the old loader and its cached result.
        stopScan();//再次重启加载前，先把原来的清除掉
        // 使用 LoaderManager 来管理 Cursor 加载
        loaderManager = activity.getLoaderManager();
        loaderManager.initLoader(0, null, this);  // 初始化 Loader
    }


    public void stopScan() {//取消加载
        if (loaderManager != null) {
            loaderManager.destroyLoader(0);  // 取消加载器
        }
    }


    private Loader<Cursor> createCursorLoader() {
        CursorLoader cursorLoader = new CursorLoader(activity);
        cursorLoader.setUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        cursorLoader.setProjection(projection);
        // The four placeholders are bound in order to the four MIME types in the argument arrays
        // below; adding a type needs both a placeholder and an argument.
        String selection = MediaStore.Files.FileColumns.MIME_TYPE + "=? or "  //按图片的 mime 类型查询
                + MediaStore.Files.FileColumns.MIME_TYPE + "=? or "
                + MediaStore.Files.FileColumns.MIME_TYPE + "=? or "
                + MediaStore.Files.FileColumns.MIME_TYPE + "=?";
        if (TextUtils.isEmpty(keyword)) {
            cursorLoader.setSelection(selection);
            String[] selectionArgs = new String[]{"image/jpeg", "image/png", "image/jpg", "image/gif"};
            cursorLoader.setSelectionArgs(selectionArgs);
        } else {
            // 按路径关键字过滤，关键字作为参数绑定
            selection = "(" + selection + ") and " + MediaStore.Files.FileColumns.DATA + " like ?";
            String[] selectionArgs = new String[]{"image/jpeg", "image/png", "image/jpg", "image/gif", "%" + keyword + "%"};
            cursorLoader.setSelectionArgs(selectionArgs);
        }
        cursorLoader.setSelection(selection);
        cursorLoader.setSortOrder(MediaStore.Files.FileColumns.DATE_ADDED + " DESC"); //按最近时间降序排序
        return cursorLoader;
    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return createCursorLoader();
    }

    //CursorLoader 会在 ContentProvider 的数据变化时自动重新加载，并再次回调 onLoadFinished。
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // This is the same list object handed to the listener before, so clearing it also empties
        // any list the listener kept by reference.
        folders.clear();  // 清空之前的文件夹数据
        // For a null cursor the list stays empty and the listener is not called.
        if (cursor != null) {
            List<PictureItem> allPictureList = new ArrayList<>(); //所有图片，用于【全部图片】文件夹
            ArrayMap<String, PictureFolder> path2PictureFolderMap = new ArrayMap<>();
            while (cursor.moveToNext()) {
                String picPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                if (TextUtils.isEmpty(picPath)) { // 如果图片路径为空，则跳过后面都逻辑操作
                    continue;
                }
                File f = new File(picPath);
                if (!f.exists() || f.length() == 0) { // 如果文件不存在 或者 文件内容为空，则跳过后面都逻辑操作
                    continue;
                }
                // 创建图片对象，并且设置数据
                PictureItem pictureItem = new PictureItem();
                pictureItem.pictureAbsPath = picPath;
                pictureItem.pictureAddTime = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED));
                pictureItem.pictureHeight = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.HEIGHT));
                pictureItem.pictureWidth = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.WIDTH));
                pictureItem.pictureMimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE));
                pictureItem.pictureSize = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE));
                pictureItem.pictureName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME));
                // 通过 path2PictureFolderMap 键值对的映射，获取每张图片的父文件位置，也就是所属文件夹
                File folderFile = f.getParentFile();
                // Lower-cased so that paths differing only in letter case share one folder;
                // /sdcard/DCIM/Camera and /sdcard/dcim/camera group together, and the folder name
                // comes from the first image seen there.
                String folderAbsPath = folderFile.getAbsolutePath().toLowerCase();
                //判断文件夹是否已经存在，不存在重新添加加入 folders 和 map双重结构中，存在则是直接在旧的文件下添加
                if (path2PictureFolderMap.get(folderAbsPath) != null) {
                    path2PictureFolderMap.get(folderAbsPath).pictureItemList.add(pictureItem);
                } else {
                    PictureFolder pictureFolder = new PictureFolder();
                    pictureFolder.folderName = folderFile.getName();
                    pictureFolder.folderAbsPath = folderAbsPath;
                    pictureFolder.pictureItemList = new ArrayList<>();
                    pictureFolder.pictureItemList.add(pictureItem);
                    // Rows arrive sorted by newest first, so each folder's first image, used as
                    // its cover, is its most recent one.
                    pictureFolder.folderCover = pictureItem;
                    folders.add(pictureFolder);
                    path2PictureFolderMap.put(folderAbsPath, pictureFolder);
                }
                // Kept in cursor order, so the all-pictures list is also newest first and its
                // cover is the newest image overall.
                allPictureList.add(pictureItem);
            }
            // If nothing passed the checks, the listener receives an empty list with no
            // all-pictures folder.
            if (allPictureList.size() != 0) {
                //创建一个【全部】集合，将所有图片添加到这个里面
                PictureFolder picturesFolder = new PictureFolder();
                // folderAbsPath is left at its default here, unlike the per-directory folders.
                picturesFolder.folderName = "全部图片";
                picturesFolder.pictureItemList = allPictureList;
                picturesFolder.folderCover = allPictureList.get(0);
                //将这个【全部】集合插入第 0 个位置，让它置顶展示
                folders.add(0, picturesFolder);
            }
            // 数据加载完成后，通知监听者
            if (finishListener != null) {
                finishListener.onScanFinished(folders);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // 停止 Loader
        loader.stopLoading();
    }

    /**
     * Set in startScan; while null, results stay only in the folders list.
     */
    private ScanFinishListener finishListener;

    public interface ScanFinishListener {
        void onScanFinished(List<PictureFolder> folders);
    }
}
