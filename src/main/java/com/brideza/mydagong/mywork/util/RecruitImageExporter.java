/*
 * Renders lists of recruitment entries into JPEG pages in the external cache directory. The
 * constructor deletes old .jpg files there. generateImages then runs on a background thread,
 * splitting each group into pages of up to fifteen rows under a title row, drawing each page to a
 * bitmap and saving it. Paths go into imagePaths by group and page, labels into cityNames, and
 * MessageEvent(7) on EventBus signals both are ready.
 */
package com.brideza.mydagong.mywork.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.FactoryRecruitYellowEntity;
import com.brideza.mydagong.mywork.entity.MessageEvent;

import app.base.utils.screen.ScreenUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecruitImageExporter {

	private Context appContext;
	private String[][] imagePaths;
	private String[] cityNames;

	public RecruitImageExporter(Context mContext) {
		this.appContext = mContext;
		try {
			// Only plain .jpg files directly in the cache directory are removed; an exception,
			// such as from a null directory, is printed and construction continues.
			File sdRoot = mContext.getExternalCacheDir();
			File[] files = sdRoot.listFiles();
			for (File file : files) {
				if (file.isFile() && file.getPath().endsWith(".jpg")) {
					file.delete();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Filled by the background thread; read it after MessageEvent(7) is posted.
	 */
	public String[][] getImagePaths() {
		return imagePaths;
	}

	public String[] getCityNames() {
		return cityNames;
	}

	public void generateImages(final List<List<FactoryRecruitYellowEntity>> groupList, final List<String> cities, final int count) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (groupList == null || groupList.size() == 0)
					return;

				// With at most 15 entries, the caller's lists are rewritten in place: all groups
				// merge into one, and cities becomes a single empty label.
				if (count <= 15) {
					List<List<FactoryRecruitYellowEntity>> srcList = new ArrayList<>(groupList);
					groupList.clear();
					{
						List<FactoryRecruitYellowEntity> merged = new ArrayList<>();
						for (List<FactoryRecruitYellowEntity> sub : srcList) {
							merged.addAll(sub);
						}
						groupList.add(merged);
					}

					cities.clear();
					cities.add("");
				}

				imagePaths = new String[groupList.size()][];
				for (int i = 0; i < groupList.size(); i++) {
					List<FactoryRecruitYellowEntity> l = groupList.get(i);
					// Ceiling division: 32 entries give 32 / 15 = 2, plus 1 for the remainder, so
					// 3 pages holding rows 0-14, 15-29 and 30-31. An empty group gets no pages.
					int totalCycleSize = l.size() / 15;
					if (l.size() % 15 != 0) {
						totalCycleSize++;
					}
					imagePaths[i] = new String[totalCycleSize];
					for (int j = 0; j < totalCycleSize; j++) {
						View viewGroup = LayoutInflater.from(appContext).inflate(R.layout.merge_rec_factory_ls_item, null);
						LinearLayout itemLayout = viewGroup.findViewById(R.id.itemsLayout);
						{
							LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
							View titleLayout = LayoutInflater.from(appContext).inflate(R.layout.item_recruit_factory_ls_title, null);
							titleLayout.setLayoutParams(itemLayoutParams);
							itemLayout.addView(titleLayout);
						}
						// k covers this page's fifteen slots; slots past the end of the group are
						// skipped, so the last page may be shorter.
						for (int k = j * 15; k < (j + 1) * 15; k++) {
							if (k < l.size()) {
								FactoryRecruitYellowEntity entity = l.get(k);
								View itemView = LayoutInflater.from(appContext).inflate(R.layout.item_recruit_factory_ls, null);
								{
									TextView tvFactoryName = itemView.findViewById(R.id.tv_factory_name);
									TextView tvFactoryPrice = itemView.findViewById(R.id.tv_factory_price);
									TextView tvFactoryRequire = itemView.findViewById(R.id.tv_factory_require);
									TextView tvFactoryTip = itemView.findViewById(R.id.tv_factory_tip);
									tvFactoryName.setText(entity.getFactoryName());
									tvFactoryPrice.setText(entity.getPriceDesc());
									tvFactoryRequire.setText(entity.getRequireDesc());
									tvFactoryTip.setText(entity.getTipDesc());
								}
								LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(
										ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
								itemView.setLayoutParams(itemLayoutParams);
								itemLayout.addView(itemView);
							}
						}
						// cities is indexed by group, so it needs at least as many entries as
						// groupList.
						String city = cities.get(i);
						saveViewAsJpg(itemLayout, i, j, city);
					}
				}
				cityNames = cities.toArray(new String[0]);

				EventBus.getDefault().post(new MessageEvent(7));
			}
		}).start();
	}

	private Bitmap renderToBitmap(ViewGroup viewGroup) {
		// The target width is the screen width less twice the _10dp dimension; the height comes
		// from measuring the content.
		int width = (int) (ScreenUtils2.getScreenWidth(appContext) - appContext.getResources().getDimension(R.dimen._10dp) * 2);
		int[] measure = measureView(width, viewGroup);
		width = measure[0];
		int height = measure[1];
		// ARGB_4444 uses two bytes per pixel; the white fill gives the page an opaque background
		// before the view draws.
		Bitmap cachebmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas(cachebmp);
		canvas.drawColor(Color.WHITE);
		int left = 0, top = 0;
		viewGroup.layout(left, top, width, height);
		viewGroup.draw(canvas);
		return cachebmp;
	}

	public void saveViewAsJpg(ViewGroup viewGroup, int i, int j, String city) {
		viewGroup.setDrawingCacheEnabled(true);
		viewGroup.setDrawingCacheQuality(1024 * 1024);
		viewGroup.setDrawingCacheBackgroundColor(Color.WHITE);

		Bitmap cachebmp = renderToBitmap(viewGroup);

		try {
			boolean isHasSDCard = Environment.getExternalStorageState().equals(
					android.os.Environment.MEDIA_MOUNTED);
			// Without mounted external storage, the thrown exception goes to the catch, which
			// leaves this page's path null.
			if (!isHasSDCard) {
				throw new Exception("创建文件失败!");
			}

			File sdRoot = appContext.getExternalCacheDir();
			// Names follow wdlm_<city>_<page>.jpg, so the merged case yields wdlm__0.jpg and so
			// on.
			File file = new File(sdRoot, "wdlm_" + city + "_" + j + ".jpg");
			imagePaths[i][j] = file.getAbsolutePath();
			try (FileOutputStream fos = new FileOutputStream(file)) {
				cachebmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
				fos.flush();
			}
		} catch (Exception e) {
			imagePaths[i][j] = null;
			e.printStackTrace();
		} finally {
			// The bitmap is recycled whether or not saving succeeded.
			cachebmp.recycle();
		}

		viewGroup.destroyDrawingCache();
	}

	//测量出布局需要的宽和高，布局从xml中来的
	private int[] measureView(int viewWidth, View view) {
		// The width is fixed exactly; an UNSPECIFIED height lets the layout report its full
		// content height.
		int width = View.MeasureSpec.makeMeasureSpec(
				viewWidth,
				View.MeasureSpec.EXACTLY);
		int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(width, height);
		return new int[] { view.getMeasuredWidth(), view.getMeasuredHeight() };
	}

}
