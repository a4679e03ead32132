/*
 * Shows the user's bank cards, each with a masked number, the bank name and a logo loaded twice
 * through Glide: once into the small logo view and once into a target whose bitmap feeds Palette
 * on an io thread. On the main thread, applyBackground fills the card with the dark vibrant colour
 * and calls applyTintedBlur, which recolours the logo pixels, crops them to a circle, blurs the
 * result and sets it into the big_logo view. The big_logo tag holds the bean a row currently
 * shows, and both async steps drop their result when the tag has changed, so a recycled row never
 * gets a stale card's colours.
 */
package com.brideza.mydagong.mywork.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.graphics.Palette;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.bean.BankCardResBean;
import com.brideza.mydagong.mywork.utils.DensityUtils;
import com.brideza.mydagong.mywork.utils.SafeClickListener;
import com.brideza.mydagong.mywork.view.rgb.BlurHelper;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 银行卡展示的适配器
 */
public class BankCardCheckedAdapter extends MultiItemTypeAdapter<BankCardResBean> {

    private OnCardClickListener listener;
    private int defaultTintColor;

    /**
     * Must be called before rows bind; a row bound while the listener is null gets no click
     * handler from this adapter.
     */
    public void setListener(OnCardClickListener listener) {

        this.listener = listener;
    }

    public BankCardCheckedAdapter(Context context, List<BankCardResBean> bankCardList) {

        super(context, bankCardList);
        addItemViewDelegate(new ItemViewDelegate<BankCardResBean>() {

            @Override
            public int getItemViewLayoutId() {

                return R.layout.my_bank_card_item;
            }

            @Override
            public boolean isForViewType(BankCardResBean item, int position) {

                return item != null;
            }

            @Override
            public void convert(ViewHolder holder, final BankCardResBean bean, int position) {

                RelativeLayout mRelativeLayout = (RelativeLayout) holder.getView(R.id.iv_bank_bg);
                TextView mTextView = (TextView) holder.getView(R.id.tv_bank_name);
                TextView mTBankNumber = (TextView) holder.getView(R.id.tv_bank_number);
                RelativeLayout mHalfBlack = (RelativeLayout) holder.getView(R.id.half_black);
                ImageView mBigBg = (ImageView) holder.getView(R.id.big_logo);
                final BitmapImageView bitmapImageView = (BitmapImageView) holder.getView(R.id.iv_bank_log);
                // Marks which card this row shows now. applyBackground and setBitmap compare
                // against it to ignore results from loads started for an earlier card.
                mBigBg.setTag(R.id.big_logo, bean);


                mHalfBlack.setVisibility(View.VISIBLE);
                mHalfBlack.setBackground(ContextCompat.getDrawable(context, R.drawable.half_black_two));

                if (listener != null) {
                    holder.getConvertView().setOnClickListener(new SafeClickListener() {
                        @Override
                        public void onSafeClick(View v) {

                            listener.onCardSelected(bean);
                        }
                    });
                }
                // A missing bank name gives the default picture background and empty text.
                if (bean == null || TextUtils.isEmpty(bean.getBankName())) {
                    mRelativeLayout.setBackground(ContextCompat.getDrawable(context, R.mipmap.pic_default));
                    mTextView.setText("");
                } else {
                    mTextView.setText(bean.getBankName());
                }

                // A number that is missing or 5 characters or shorter shows "**** **** ****0".
                // Otherwise spaces are removed and the last four digits are appended, so "6222
                // 0212 3456 7890" shows "**** **** ****7890".
                if (bean == null || TextUtils.isEmpty(bean.getAccountNum()) || bean.getAccountNum().length() <= 5) {
                    mTBankNumber.setText("**** **** ****" + 0);
                } else {
                    String accountNum = bean.getAccountNum().replace(" ", "");
                    String lastFour = accountNum.substring(accountNum.length() - 4, accountNum.length());
                    mTBankNumber.setText("**** **** ****" + lastFour);
                }
                if (bean != null && !TextUtils.isEmpty(bean.getPicPath())) {

                    String picPath = bean.getPicPath();

                    // Memory caching is skipped for both loads. With DATA, the original download
                    // is kept on disk and shared between them.
                    Glide.with(holder.getConvertView().getContext())
                            .asBitmap()
                            .load(picPath)
                            .skipMemoryCache(true)
                            //DATA：缓存原始数据
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .into(bitmapImageView);

                    // The second load only exists to hand the bitmap to the Palette pipeline.
                    Glide.with(holder.getConvertView().getContext())
                            .asBitmap()
                            .load(picPath)
                            .skipMemoryCache(true)
                            //DATA：缓存原始数据
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                                    generatePalette(resource, glideAnimation);
                                }

                                @SuppressWarnings("unchecked")
                                public void generatePalette(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                                    // Palette generation runs on an io thread and the colour
                                    // arrives on the main thread. A bitmap with no dark vibrant
                                    // swatch makes getRgb run on null, which ends in onError; that
                                    // only logs, so the card keeps its earlier background.
                                    Observable.just(bitmap)
                                            .map(Palette::from)
                                            .map(Palette.Builder::generate)
                                            .map(Palette::getDarkVibrantSwatch)
                                            .map(Palette.Swatch::getRgb)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Subscriber() {
                                                @Override
                                                public void onCompleted() {

                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    Log.i("BankCardCheckedAdapter", "Tyranny.onError: " + e.getMessage());
                                                }

                                                @Override
                                                public void onNext(Object o) {

                                                    applyBackground((Integer) o);
                                                }

                                                public void applyBackground(Integer rgb) {

                                                    // The row now shows a different card, so this colour
                                                    // belongs to it no longer.
                                                    if (mBigBg.getTag(R.id.big_logo) != bean) {
                                                        return;
                                                    }
                                                    // getPixels cannot read a recycled bitmap, so the
                                                    // blur step is skipped then, while the background is
                                                    // still applied.
                                                    if (!bitmap.isRecycled()) {
                                                        applyTintedBlur(context, bitmap, rgb, mBigBg);
                                                    }
                                                    GradientDrawable drawable = new GradientDrawable();
                                                    // With rgb 0 the drawable gets no fill colour; it
                                                    // always gets 5 dp corners.
                                                    if (rgb != 0) {
                                                        drawable.setColor(rgb);
                                                    }
                                                    // Relies on BaseApplication.onCreate having stored
                                                    // the instance.
                                                    drawable.setCornerRadius(DensityUtils.dp2px(BaseApplication.getInstance().getApplicationContext(), 5.0F));
                                                    mRelativeLayout.setBackground(drawable);
                                                }

                                            });
                                }

                            });

                }
            }
        });
    }


    /**
     * Reads every pixel, rewrites each one by the rules below, then builds a new bitmap, crops it
     * to a circle and blurs it off the main thread. The owner is captured at the start, so the
     * result is set only if the view still shows the same card.
     */
    private void applyTintedBlur(Context context, Bitmap resource, int rgb, ImageView mBigBg) {
        if (context != null) {
            final Object owner = mBigBg.getTag(R.id.big_logo);
            int width = resource.getWidth();
            int height = resource.getHeight();
            // One int per pixel; a 200 by 200 logo needs 40,000 ints, about 160 KB.
            int[] pixels = new int[width * height];
            resource.getPixels(pixels, 0, width, 0, 0, width, height);

            for (int i = 0; i < width; i++) {
                for (int j = 0; j < height; j++) {
                    // 像素按行存储：行号 j，列号 i
                    int rgb1 = width * j + i;
                    try {
                        int color = pixels[rgb1];
                        int r = (color & 0xff0000) >> 16;
                        int g = (color & 0x00ff00) >> 8;
                        int b = color & 0x0000ff;
                        // Any pixel that is neither near-white nor pure black becomes 0x00ffffff,
                        // which is fully transparent.
                        int gray = 0x00ffffff;
                        if (r > 240 && g > 240 && b > 240) {
                            if (r > 10 && g > 50 && b > 10) {
                                int end = (int) (r * 0.3 + g * 0.59 + b * 0.11);
                                // The OR with 0x99ffffff sets all of the low 24 bits, and 0xaa |
                                // 0x99 is 0xbb, so every near-white pixel (each channel above 240)
                                // ends as 0xBBFFFFFF, a semi-transparent white, whatever end is.
                                gray = (end << 16 | 0xaa000000) | (end << 8 | 0x99ffffff);
                            } else {
                                gray = rgb == -1 || rgb == 0 ? defaultTintColor : rgb;
                            }

                        }
                        // Alpha is masked out, so fully transparent pixels with zero RGB also
                        // match and become 0x99ffffff, a semi-transparent white.
                        if (r == 0 && g == 0 && b == 0) {
                            int black = 0x99ffffff;
                            gray = black;
                        }
                        pixels[width * j + i] = gray;
                    } catch (Exception e) {
                        Log.i("BankCardListFragment", "Tyranny.goFan: " + e.getMessage());
                    }
                }
            }
            // The empty ARGB_8888 bitmap is created on the calling thread, because just evaluates
            // its argument at once; filling, cropping and blurring run on the io scheduler.
            Observable.just(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))
                    .map(bmp -> {
                        bmp.setPixels(pixels, 0, width, 0, 0, width, height);
                        return cropToCircle(bmp, width, height);
                    })
                    .map(src -> BlurHelper.blur(context, src, 0.01f))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {


                            Log.i("BankCardCheckedAdapter", "Tyranny.goFan_onError: " + e.getMessage());
                        }

                        @Override
                        public void onNext(Object o) {

                            setBitmap((Bitmap) o);
                        }

                        private void setBitmap(Bitmap bmBig) {

                            // The card this blur was made for is no longer shown here.
                            if (mBigBg.getTag(R.id.big_logo) != owner) {
                                return;
                            }
                            mBigBg.setImageBitmap(bmBig);
                        }
                    });
        }
    }

    /**
     * Takes the centred square of side min(width, height) and draws it as a filled circle through
     * a shader. For example, 300 by 200 takes the square at x 50, y 0 with side 200 and draws a
     * circle of radius 100. Pixels outside the circle stay transparent, and anti-aliasing smooths
     * the edge.
     */
    private static Bitmap cropToCircle(Bitmap src, int width, int height) {
        int minL = Math.min(width, height);
        Bitmap squared = Bitmap.createBitmap(src, (width - minL) / 2, (height - minL) / 2, minL, minL);
        Bitmap output = Bitmap.createBitmap(minL, minL, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        float r = minL / 2f;
        canvas.drawCircle(r, r, r, paint);

        return output;
    }


    /**
     * Receives the card whose row was tapped.
     */
    public interface OnCardClickListener {
        void onCardSelected(BankCardResBean bean);
    }
}
