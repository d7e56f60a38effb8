/*
 * Saves a bitmap as a JPEG in an app-named folder on external storage and registers it with the
 * system gallery, and ties that save to long presses on images in a pager. setViewPagerTapListener
 * attaches a PhotoViewAttacher to each PhotoView child of the pager and forwards taps to the
 * caller's listener. A long press opens showTapDialog, whose confirm button passes the view's
 * bitmap to saveCroppedImage. The outcome is reported to the user by short toasts.
 */
package com.cyrano.somnambulist.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.image.HackyViewPager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public class AppPictureUtil {

    //保存bitmap图片
    public static void saveCroppedImage(final Context context, Bitmap bmp) {
        // The folder is named by the app_name string resource and sits directly under the external
        // storage root.
        File file = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name));
        if (!file.exists()) {
            file.mkdir();//若不存在则创建文件夹保存在该目录下
        }
        String fileName = System.currentTimeMillis() + ".jpg";//根据当前系统时间设置图片文件名
        LoggerManager.i("图片下载至" + fileName);
        File files = new File(file, fileName);//在指定文件夹以指定图片名字保存

        // saved starts false, so an exception while opening the file leaves it false and leads to
        // the failure toast below.
        boolean saved = false;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(files);
            // Quality 100 is the highest JPEG quality; compress returns false if encoding fails,
            // which also counts as a failed save.
            saved = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // Clearing fos after a successful close keeps the finally block from closing it a
            // second time; if an exception is thrown before this line, the finally block does the
            // close.
            fos = null;
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            saved = false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (!saved) {
            ToastUtils.showShort("保存失败");
            return;
        }
        //把文件插入到系统图库，并刷新系统图库（以便保存后可立即在相册中查看）
        try {
            // A failed write returns above, so this gallery insert runs only after a successful
            // write.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    files.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e1) {
            // A failed gallery insert is only logged, and the scan broadcast and success toast
            // still follow, because the JPEG file itself was written.
            e1.printStackTrace();
        }
        //最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(files)));

        ToastUtils.showShort("成功保存到相册");
    }

    //弹出保存图片对话框
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void showTapDialog(final Context context, final PhotoView photoView) {
        // The dialog is shown before its window content is replaced, because AlertDialog installs
        // its own layout when first shown; setting the custom layout earlier would let that layout
        // overwrite it.
        final AlertDialog newdialog = new AlertDialog.Builder(context).create();
        newdialog.show();
        Objects.requireNonNull(newdialog.getWindow()).setContentView(R.layout.new_dialog);
        newdialog.setCanceledOnTouchOutside(true);
        // new_dialog must contain downloadimg and downloadcancel; the requireNonNull calls below
        // throw NullPointerException if either lookup finds nothing.
        final TextView downimg = newdialog.findViewById(R.id.downloadimg);
        TextView cancel = newdialog.findViewById(R.id.downloadcancel);
        Objects.requireNonNull(downimg).setText("保存到相册");
        Objects.requireNonNull(cancel).setText("取消");
        downimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The PhotoView must hold a BitmapDrawable, or this cast throws
                // ClassCastException; the dialog closes after the save attempt whether or not it
                // succeeded.
                AppPictureUtil.saveCroppedImage(context, ((BitmapDrawable) photoView.getDrawable()).getBitmap());
                newdialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newdialog.dismiss();
            }
        });
    }

    //长按保存图片并设置点击监听
    public static void setViewPagerTapListener(final Context context, HackyViewPager mViewPager, final OnPhotoTapListener l) {
        // Only pages currently attached as children are covered; pages the pager creates after
        // this call get no listeners from it.
        int c = mViewPager.getChildCount();
        for (int i = 0; i < c; i++) {
            View v = mViewPager.getChildAt(i);
            if (v != null) {
                try {
                    if (v instanceof PhotoView) {
                        final PhotoView photoView = (PhotoView) v;
                        PhotoViewAttacher attacher = new PhotoViewAttacher(photoView);
                        attacher.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        attacher.setOnPhotoTapListener(new OnPhotoTapListener() {

                            @Override
                            public void onPhotoTap(ImageView view, float x, float y) {
                                // The caller's listener may be null; taps are then ignored while
                                // long presses still open the dialog.
                                if (l != null) {
                                    l.onPhotoTap(view, x, y);
                                }
                            }
                        });
                        attacher.setOnLongClickListener(new View.OnLongClickListener() {

                            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                            @Override
                            public boolean onLongClick(View v) {
                                showTapDialog(context,photoView);
                                // Returning false reports the long press as not consumed.
                                return false;
                            }
                        });
                    }
                } catch (Exception e) {
                    // An exception while setting up one child is logged and the loop continues
                    // with the next child.
                    e.printStackTrace();
                }
            }
        }
    }
}
