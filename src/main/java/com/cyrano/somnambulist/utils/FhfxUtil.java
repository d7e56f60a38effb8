/*
 * Static helpers for an Android app. They cover a screen-size bucket, status bar and soft keyboard
 * control, time, count and file-size formatting, HTML and full-width text cleanup, input checks,
 * Gson parsing, three-level region picker data built from the asset area.json, and lookups of the
 * earliest or latest entry in a YearMonthDay history. Every method except the one-argument
 * getFirstTime first hands its arguments, a numeric id and its return type to PatchProxy.proxy,
 * and returns that result when isSupported is set; otherwise its own body runs. Region data flows
 * from getJson into Gson's AreaJsonData, then into three parallel lists, sorted in initJsonData2
 * by sortProvinces, sortCities and sortTowns. Title text flows from createSongTypeText through
 * getWithOutHtmlTag and toSemiangle into a Spanny carrying a FakeBoldSpan.
 */
package com.cyrano.somnambulist.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.binaryfork.spanny.Spanny;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.function.bean.AreaJsonData;
import com.cyrano.somnambulist.function.bean.Region;
import com.cyrano.somnambulist.function.datepicker.entity.YearMonthDay;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperArticleReadDetailsActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FhfxUtil {
    /**
     * Shared by every PatchProxy.proxy call in this class, including those inside the anonymous
     * Comparator and Runnable classes; each call site pairs it with its own integer id, so ids
     * must stay distinct per method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String mNewTypeOne;
    /**
     * 应用启动时间
     */
    public static String AppStartTime;
    public static boolean isFinish = true;
    public static boolean isOne;
    public static boolean isShow = true;
    public static boolean isFromTheBeginning = false;
    public static boolean isCPPCCStory;
    public static String Values;

    /**
     * 根据分辩率判断手机屏幕尺寸
     *
     * @return int
     */
    public static int getDisplayStandard() {
        // The guard passes no arguments, true for a static method, this method's id and
        // Integer.TYPE as the return type; when PatchProxy reports isSupported, the boxed result
        // is unboxed and returned and the body below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4662, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Both sizes come from the application context's current display metrics, so in landscape
        // the width and height are swapped before the bands below are tested.
        int outSizeWidth = App.getmContext().getResources().getDisplayMetrics().widthPixels;
        int outSizeHeight = App.getmContext().getResources().getDisplayMetrics().heightPixels;
        Log.i("xc", "outSize:" + outSizeWidth + "," + outSizeHeight);
        // Bands need both width and height inside the same range. For example, 600x1024 gives 2
        // and 1080x2340 gives 4. A mixed size such as 480x700 has a width too large for band 1 and
        // a height too small for band 2, so it falls through every test and gets the default 3.
        if (outSizeWidth < 480 && outSizeHeight < 800)
            return 1;
        else if (outSizeWidth >= 480 && outSizeHeight >= 800 && outSizeWidth < 720 && outSizeHeight < 1280)
            return 2;//中屏手机
        else if (outSizeWidth >= 720 && outSizeHeight >= 1280 && outSizeWidth < 1080 && outSizeHeight < 1920)
            return 3;//高屏手机
        else if (outSizeWidth >= 1080 && outSizeHeight >= 1920)
            return 4;//超高屏手机
        else
            return 3;
    }

    /**
     * 传入原始密钥获得MD5加密值
     */
    public static byte[] getMD5(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 4663, new Class[]{String.class}, byte[].class);
        if (result.isSupported) {
            return (byte[]) result.result;
        }
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            // Hashing the UTF-8 bytes makes the digest independent of the device's default
            // charset; a null str throws before the digest is taken.
            messageDigest.update(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            System.out.println("NoSuchAlgorithmException caught!");
            // A missing MD5 provider ends the whole process with exit status -1 instead of
            // returning to the caller.
            System.exit(-1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // digest() returns the 16-byte MD5 value and resets the MessageDigest.
        return messageDigest.digest();
    }

    public static String formatMusicTimeString(int milliSecond) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(milliSecond)}, null, changeQuickRedirect, true, 4664, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss", Locale.ENGLISH);
        // With GMT the millisecond count is read as an offset from the epoch with no local-zone
        // shift, so 125000 ms formats as 02:05. The pattern has no hour field, so 3725000 ms (1 h
        // 2 min 5 s) also formats as 02:05.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));//使用GMT时区
        return dateFormat.format(new Date(milliSecond));
    }

    public static void setTransparentStatusbar(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 4665, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // setStatusBarColor only exists from API 21, so on older systems the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // LAYOUT_FULLSCREEN lets content draw under the status bar and LAYOUT_STABLE keeps the
            // insets fixed while bars show or hide, so the transparent bar reveals the content
            // beneath it.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public static void setImmersiveStatusbar(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 4666, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Hides both the status bar and the navigation bar while laying content out as if they
        // were absent; IMMERSIVE_STICKY makes a swipe show them only briefly, without clearing
        // these flags.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * 发布时间显示格式
     */
    public static String formatCreateTime(String createTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{createTime}, null, changeQuickRedirect, true, 4667, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A value shaped like "yyyy-MM-dd HH:mm:ss" yields only the part before the first space; a
        // string with no space comes back whole.
        String[] time = createTime.split(" ");
        return time[0];
    }

    public static String formatCreditsPrices(String needCredits) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{needCredits}, null, changeQuickRedirect, true, 4668, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The text is parsed as a float and rounded half up to an int, so "12.5" gives "13" and
        // "12.4" gives "12"; non-numeric text throws NumberFormatException.
        return String.valueOf(Math.round(Float.valueOf(needCredits)));
    }

    public static String getJson(Context context, String fileName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, fileName}, null, changeQuickRedirect, true, 4669, new Class[]{Context.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = context.getAssets();
            // InputStreamReader is built without a charset, so the asset is decoded with the
            // platform default charset.
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine strips line breaks and they are not re-added, so the result is the file
                // joined into one line; this is harmless for JSON, where line breaks are only
                // whitespace.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a read or open failure the text gathered so far is still returned, which is an
            // empty string if the asset could not be opened.
            e.printStackTrace();
        } finally {
            // The reader is closed in finally so the asset stream is released on both the success
            // path and the failure path.
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    public static void initJsonData(Context context, ArrayList<Region> options1Items, ArrayList<ArrayList<Region>> options2Items, ArrayList<ArrayList<ArrayList<Region>>> options3Items) {
        if (PatchProxy.proxy(new Object[]{context, options1Items, options2Items, options3Items}, null, changeQuickRedirect, true, 4670, new Class[]{Context.class, ArrayList.class, ArrayList.class, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        String JsonData = getJson(context, "area.json");//获取json数据
        // Gson maps the whole file onto AreaJsonData; getResult().getNationList() below must be
        // present, or the next line throws.
        AreaJsonData jsonBean = new Gson().fromJson(JsonData, AreaJsonData.class);//用Gson 转成实体
        /**
         * 添加省份数据
         */
        List<AreaJsonData.Result.Province> provinces = jsonBean.getResult().getNationList();
        // Provinces are added in file order with no sorting, so index i in options1Items is the
        // same province as index i in the two nested lists built below.
        for (int i = 0; i < provinces.size(); i++) {
            options1Items.add(new Region(provinces.get(i).getId(), provinces.get(i).getName()));//添加省份数据
        }
        /**
         * 添加城市数据
         */
        for (int i = 0; i < provinces.size(); i++) {//遍历省份
            // Built fresh for each province and appended only after all of its cities are
            // processed, so options2Items.get(i) and options3Items.get(i) both belong to province
            // i.
            ArrayList<Region> cities = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<Region>> area = new ArrayList<>();//该省所有的县列表（第三级）
            for (int j = 0; j < provinces.get(i).getCityList().size(); j++) {//遍历该省份的所有城市
                String CityId = provinces.get(i).getCityList().get(j).getId();
                String CityName = provinces.get(i).getCityList().get(j).getName();
                cities.add(new Region(CityId, CityName));//添加城市
                /**
                 * 添加县区数据
                 */
                ArrayList<Region> level3 = new ArrayList<Region>();
                // A Region with empty id and name stands in for a missing town list, so
                // options3Items.get(i).get(j) exists for every city j and the three picker columns
                // keep aligned indices.
                if (provinces.get(i).getCityList().get(j).getTownList() == null || provinces.get(i).getCityList().get(j).getTownList().size() == 0) { //没有下一级城区列表时添加空项
                    level3.add(new Region("", ""));
                } else {
                    for (int k = 0; k < provinces.get(i).getCityList().get(j).getTownList().size(); k++) {//该城市对应地区所有数据
                        String level3Id = provinces.get(i).getCityList().get(j).getTownList().get(k).getId();
                        String level3Name = provinces.get(i).getCityList().get(j).getTownList().get(k).getName();
                        level3.add(new Region(level3Id, level3Name));
                    }
                }
                area.add(level3);
            }
            // The three output lists are only appended to, never cleared, so calling this twice
            // with the same lists doubles their contents.
            options2Items.add(cities);
            options3Items.add(area);
        }

    }

    public static void setIndicatorLength(TabLayout tabLayout, int left, int right) {
        if (PatchProxy.proxy(new Object[]{tabLayout, new Integer(left), new Integer(right)}, null, changeQuickRedirect, true, 4671, new Class[]{TabLayout.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The indicator strip is reached by reflection on a field named mTabStrip.
        // getDeclaredField searches only the runtime class of tabLayout itself, not its
        // superclasses.
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        if (null != tabStrip) {
            // setAccessible lets get() below read the field whatever its declared access.
            tabStrip.setAccessible(true);
        }
        LinearLayout llTab = null;
        try {
            // The field value is cast to LinearLayout; its children are the tab views, one per
            // tab, which the loop below re-lays out.
            llTab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        int left_dip = left;
        int right_dip = right;
        // The system resources carry the device screen density, so the dip values convert the same
        // way whatever context the TabLayout has.
        Resources r = Resources.getSystem();
        // The cast truncates instead of rounding; for example, 3 dip at density 2.75 is 8.25 px
        // and becomes 8.
        int left_px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, left_dip, r.getDisplayMetrics());
        int right_px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, right_dip, r.getDisplayMetrics());
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Tab padding is cleared so that the gap around each tab comes only from the margins
            // set below.
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip's width once the
            // left and right margins are taken out.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left_px;
            params.rightMargin = right_px;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    public static void showSoftInput(Activity activity, View view) {
        if (PatchProxy.proxy(new Object[]{activity, view}, null, changeQuickRedirect, true, 4672, new Class[]{Activity.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The view takes focus first because the input method attaches to the focused view;
            // showSoftInput is then asked for that same view with no flags.
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    public static void hideSoftInput(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 4673, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The decor view's window token identifies the activity window, so the keyboard is
            // hidden whichever view inside it holds focus.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public static String[] formatReadTime(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 4674, new Class[]{Long.TYPE}, String[].class);
        if (result.isSupported) {
            return (String[]) result.result;
        }
        // Uses the default locale and time zone; splitting "MM.dd HH:mm" on its single space
        // returns two elements, the month.day part and then the hour:minute part.
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd HH:mm");
        String date = sdf.format(new Date(timeStamp));
        return date.split(" ");
    }

    public static String getSystemTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4675, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Formats the current moment in the device's default time zone, with the year, month and
        // day each followed by its Chinese unit character.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        String date = sdf.format(new Date(System.currentTimeMillis()));
        return date;
    }

    public static boolean isCDKey(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 4676, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The key must be exactly eight ASCII letters or digits; "ab12CD34" passes, while seven
        // characters or any punctuation fail.
        String str = "^[a-zA-Z0-9]{8}$";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(key);
        return m.matches();
    }

    public static void gotoSettingActivity(Context context) {
        //打开设置界面
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4677, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Opens the system Settings screen through the platform's public action.
        Intent intentSet = new Intent(Settings.ACTION_SETTINGS);
        context.startActivity(intentSet);
    }

    //获得软件的版本号
    public static String getAppVersion(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4678, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Stays "" when the package lookup fails; otherwise it becomes the manifest versionName of
        // this app's own package.
        String appVersion = "";
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            appVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVersion;
    }

    public static int dip2px(Context context, float dpValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Float(dpValue)}, null, changeQuickRedirect, true, 4679, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel; 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static void playHomeRotateAnim(ImageView iv_head_pic) {
        if (PatchProxy.proxy(new Object[]{iv_head_pic}, null, changeQuickRedirect, true, 4680, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        // The pivot at 0.5 of the view's own width and height makes the image spin about its
        // centre, from 0 to 359 degrees.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        // Each turn lasts 3000 ms and repeats without end; with the linear interpolator below, the
        // speed stays constant and does not slow at the ends of each turn.
        rotateAnimation.setDuration(3000);
        rotateAnimation.setInterpolator(new LinearInterpolator());//匀速旋转
        iv_head_pic.setClickable(true);
        // setAnimation attaches the animation to the view and start() begins it at once; it keeps
        // running until cleared from the view.
        iv_head_pic.setAnimation(rotateAnimation);
        rotateAnimation.start();
    }

    /**
     * 精确验证手机号
     */
    public static boolean isMobileExact(CharSequence phoneNumber) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{phoneNumber}, null, changeQuickRedirect, true, 4681, new Class[]{CharSequence.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Empty or null input returns false without reaching the regex.
        if (!TextUtils.isEmpty(phoneNumber)) {
            // Matches one of the listed three-digit prefixes followed by exactly eight digits, so
            // valid input is eleven digits long; for example, a "135" prefix with eight more
            // digits passes and a twelve-digit string fails.
            return Pattern.matches("^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])" +
                    "|(18[0-9])|166|198|199|(147))\\d{8}$", phoneNumber);
        }
        return false;
    }

    public static <T> ArrayList<T> parseArray(String content, Class<T> clazz) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{content, clazz}, null, changeQuickRedirect, true, 4682, new Class[]{String.class, Class.class}, ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        ArrayList<T> resultList = new ArrayList<>();
        // content must be a JSON array at top level; an object or primitive makes getAsJsonArray
        // throw IllegalStateException.
        JsonArray array = new JsonParser().parse(content).getAsJsonArray();
        Iterator iterator = array.iterator();
        while (iterator.hasNext()) {
            JsonElement e = (JsonElement) iterator.next();
            // Each element is deserialised on its own into clazz and appended, so resultList keeps
            // the array's element order.
            T t = new Gson().fromJson(e, clazz);
            resultList.add(t);
        }
        return resultList;
    }

    public static String getFirstTime(YearMonthDay monthDay, boolean isFind) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{monthDay, new Byte(isFind ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4683, new Class[]{YearMonthDay.class, Boolean.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Any null or empty level of the history returns "" at once.
        if (monthDay != null && monthDay.getResult() != null && monthDay.getResult().getHistory_item_list() != null && !monthDay.getResult().getHistory_item_list().isEmpty()) {
            List<YearMonthDay.ResultBean.HistoryItemListBean> monthDayListMax = monthDay.getResult().getHistory_item_list();
            YearMonthDay.ResultBean.HistoryItemListBean yearMonthDays = null;
            for (YearMonthDay.ResultBean.HistoryItemListBean monthDayListBean : monthDayListMax) {
                // Entries whose year is "全部" are skipped, so they can never be chosen as the
                // earliest year.
                if ("全部".equals(monthDayListBean.getItem_year())) {
                    continue;
                }
                if (yearMonthDays == null) {
                    yearMonthDays = monthDayListBean;
                    continue;
                }
                // Years are compared as integers, not strings, so any other non-numeric year text
                // throws NumberFormatException.
                if (Integer.valueOf(monthDayListBean.getItem_year()) < Integer.valueOf(yearMonthDays.getItem_year())) {
                    yearMonthDays = monthDayListBean;
                }
            }
            // Reached when every year entry is "全部".
            if (yearMonthDays == null) {
                return "";

            }

            // Without months the result is just the year string; with months it becomes year-month
            // or year-month-day below.
            if (yearMonthDays.getMonth_list() == null || yearMonthDays.getMonth_list().isEmpty()) {
                return yearMonthDays.getItem_year();
            }

            List<YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean> monthDayDateMax = yearMonthDays.getMonth_list();
            YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean monthDayDate = null;
            for (YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean monthDayDateListBean : monthDayDateMax) {
                if ("全部".equals(monthDayDateListBean.getItem_month())) {
                    continue;
                }
                if (monthDayDate == null) {
                    monthDayDate = monthDayDateListBean;
                    continue;
                }
                // Numeric comparison picks month "2" over "11", which a plain string comparison
                // would not; the chosen month text is used as given, without zero padding.
                if (Integer.valueOf(monthDayDateListBean.getItem_month()) < Integer.valueOf(monthDayDate.getItem_month())) {
                    monthDayDate = monthDayDateListBean;
                }
            }


            // Every month was "全部", so only the year is returned.
            if (monthDayDate == null) {
                return yearMonthDays.getItem_year();
            }

            // The chosen month has no day list, so the result stops at "year-month".
            if (monthDayDate.getDate_result() == null || monthDayDate.getDate_result().isEmpty()) {
                return yearMonthDays.getItem_year().concat("-").concat(monthDayDate.getItem_month());
            }

            List<YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean> dateResultMax = monthDayDate.getDate_result();

            YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean dateResult = null;
            for (YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean dateResultBean : dateResultMax) {
                if ("全部".equals(dateResultBean.getDays())) {
                    continue;
                }
                if (dateResult == null) {
                    dateResult = dateResultBean;
                    continue;
                }
                // Keeps the smallest numeric day, skipping "全部" entries the same way as years and
                // months.
                if (Integer.valueOf(dateResultBean.getDays()) < Integer.valueOf(dateResult.getDays())) {
                    dateResult = dateResultBean;
                }
            }
            // No usable day was found, so the result falls back to "year-month" without a trailing
            // dash.
            if (dateResult == null || TextUtils.isEmpty(dateResult.getDays())) {
                return yearMonthDays.getItem_year().concat("-").concat(monthDayDate.getItem_month());
            }
            // Full form: the earliest year, the earliest month within that year and the earliest
            // day within that month, joined by "-".
            return yearMonthDays.getItem_year().concat("-").concat(monthDayDate.getItem_month()).concat("-").concat(dateResult.getDays());
        }
        return "";
    }

    public static YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean getLastTime(YearMonthDay monthDay, boolean isMax) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{monthDay, new Byte(isMax ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4684, new Class[]{YearMonthDay.class, Boolean.TYPE}, YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean.class);
        if (result.isSupported) {
            return (YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean) result.result;
        }
        // Returns the chosen day entry object rather than a string, and null whenever any level is
        // missing or empty.
        if (monthDay == null || monthDay.getResult() == null || monthDay.getResult().getHistory_item_list() == null || monthDay.getResult().getHistory_item_list().isEmpty()) {
            return null;
        }
        List<YearMonthDay.ResultBean.HistoryItemListBean> monthDayListMax = monthDay.getResult().getHistory_item_list();
        YearMonthDay.ResultBean.HistoryItemListBean yearMonthDays = null;
        for (YearMonthDay.ResultBean.HistoryItemListBean monthDayListBean : monthDayListMax) {
            if ("全部".equals(monthDayListBean.getItem_year())) {
                continue;
            }
            if (yearMonthDays == null) {
                yearMonthDays = monthDayListBean;
                continue;
            }
            // The mirror of getFirstTime: a larger numeric year replaces the current pick, so the
            // latest year wins.
            if (Integer.valueOf(monthDayListBean.getItem_year()) > Integer.valueOf(yearMonthDays.getItem_year())) {
                yearMonthDays = monthDayListBean;
            }
        }

        // Unlike getFirstTime, a year with no months gives null here, not a partial result.
        if (yearMonthDays == null || yearMonthDays.getMonth_list() == null || yearMonthDays.getMonth_list().isEmpty()) {
            return null;
        }

        List<YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean> monthDayDateMax = yearMonthDays.getMonth_list();
        YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean monthDayDate = null;
        for (YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean monthDayDateListBean : monthDayDateMax) {
            if ("全部".equals(monthDayDateListBean.getItem_month())) {
                continue;
            }
            if (monthDayDate == null) {
                monthDayDate = monthDayDateListBean;
                continue;
            }
            // Keeps the largest numeric month of the chosen year, skipping "全部".
            if (Integer.valueOf(monthDayDateListBean.getItem_month()) > Integer.valueOf(monthDayDate.getItem_month())) {
                monthDayDate = monthDayDateListBean;
            }
        }

        // Every month was "全部", or the chosen month has no days; in both cases the result is null.
        if (monthDayDate == null || monthDayDate.getDate_result() == null || monthDayDate.getDate_result().isEmpty()) {
            return null;
        }

        List<YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean> dateResultMax = monthDayDate.getDate_result();

        YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean dateResult = null;
        for (YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean dateResultBean : dateResultMax) {
            if ("全部".equals(dateResultBean.getDays())) {
                continue;
            }
            if (dateResult == null) {
                dateResult = dateResultBean;
                continue;
            }
            // Keeps the largest numeric day; the result is still null if every day entry is "全部".
            if (Integer.valueOf(dateResultBean.getDays()) > Integer.valueOf(dateResult.getDays())) {
                dateResult = dateResultBean;
            }
        }
        return dateResult;
    }

    /**
     * No PatchProxy guard here. Year and month are taken by list position, always the last entry,
     * rather than by comparing values; only the day is chosen by sorting.
     */
    public static String getFirstTime(YearMonthDay monthDay) {
        StringBuilder time = new StringBuilder();
        if (monthDay == null || monthDay.getResult() == null || monthDay.getResult().getHistory_item_list() == null || monthDay.getResult().getHistory_item_list().size() == 0) {
            return "";
        }
        List<YearMonthDay.ResultBean.HistoryItemListBean> monthDayListMax = monthDay.getResult().getHistory_item_list();
        // A null last year entry gives "" even though earlier entries may exist.
        if (monthDayListMax.get(monthDayListMax.size() - 1) == null) {
            return "";
        }
        // The year text is appended first, and every later return hands back whatever has been
        // built so far.
        time.append(monthDayListMax.get(monthDayListMax.size() - 1).getItem_year());
        if (monthDayListMax.get(monthDayListMax.size() - 1).getMonth_list() == null || monthDayListMax.get(monthDayListMax.size() - 1).getMonth_list().size() == 0) {
            return time.toString();
        }
        List<YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean> monthDayDateMax = monthDayListMax.get(monthDayListMax.size() - 1).getMonth_list();
        // A null last month entry returns only the year.
        if (monthDayDateMax.get(monthDayDateMax.size() - 1) == null) {
            return time.toString();
        }
        time.append("-").append(monthDayDateMax.get(monthDayDateMax.size() - 1).getItem_month());
        if (monthDayDateMax.get(monthDayDateMax.size() - 1).getDate_result() == null || monthDayDateMax.get(monthDayDateMax.size() - 1).getDate_result().size() == 0) {
            return time.toString();
        }
        List<YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean> dateResultMax = monthDayDateMax.get(monthDayDateMax.size() - 1).getDate_result();
        // toArray fills a copy of the day list, and that copy is what gets sorted.
        YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean[] dateMax = new YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean[dateResultMax.size()];
        dateMax = dateResultMax.toArray(dateMax);
        Arrays.sort(dateMax, new Comparator<YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean>() {
            @Override
            public int compare(YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean o1, YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean o2) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 4706, new Class[]{YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean.class, YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean.class}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // Days compare by length first and then as strings, so "9" sorts before "10" and
                // dateMax[0] is the smallest day. Sorting the array copy leaves the list's own order
                // unchanged.
                if (o1.getDays().length() != o2.getDays().length()) {
                    return o1.getDays().length() - o2.getDays().length();
                }
                return o1.getDays().compareTo(o2.getDays());
            }
        });
        // After sorting, dateMax[0] holds the smallest day under the comparator above, and it is
        // appended as the third part.
        if (dateMax[0] != null) {
            time.append("-").append(dateMax[0].getDays());
        }
        return time.toString();
    }

    public static String getLetter(String input) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 4685, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Empty input and input that starts with a digit both map to the "#" bucket.
        if (TextUtils.isEmpty(input))
            return "#";
        if (Character.isDigit(input.toLowerCase().charAt(0)))
            return "#";
        // Only the first character is converted, using HanziToPinyin tokens; the first character
        // of the first token's target decides the letter.
        ArrayList<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(input.substring(0, 1));
        if (null != tokens && tokens.size() > 0 && tokens.get(0).target.length() > 0) {
            // The letter is upper-cased, so results are always "A" to "Z" or "#".
            String pinyin = tokens.get(0).target.substring(0, 1).toUpperCase();
            char ch = pinyin.charAt(0);
            // 英文字母
            if (ch >= 'A' && ch <= 'Z')
                return pinyin;
            // 非英文字母
            return "#";
        }
        // 字符包括标点符号
        return "#";


    }


    /**
     * Sorts the given list in place, so the caller's list, including one held inside the parsed
     * AreaJsonData, is reordered.
     */
    public static void sortProvinces(List<AreaJsonData.Result.Province> list) {
        if (PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 4686, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        Collections.sort(list, new Comparator<AreaJsonData.Result.Province>() {
            @Override
            public int compare(AreaJsonData.Result.Province o1, AreaJsonData.Result.Province o2) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 4707, new Class[]{AreaJsonData.Result.Province.class, AreaJsonData.Result.Province.class}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // Sorts by getFirst(), with "#" placed after every letter and ties ordered by
                // name. Firsts "B", "#", "A" sort to A, B, #. getFirst() and getName() must not be
                // null. sortCities and sortTowns use the same order.
                if (o1.getFirst().equals(o2.getFirst())) {
                    return o1.getName().compareTo(o2.getName());
                }else if ("#".equals(o1.getFirst())){
                    return 1;
                }else if("#".equals(o2.getFirst())){
                    return -1;
                }else{
                    return o1.getFirst().compareTo(o2.getFirst());
                }
            }
        });
    }


    /**
     * Sorts a province's city list in place using the same first-letter order.
     */
    public static void sortCities(List<AreaJsonData.Result.Province.City> list) {
        if (PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 4687, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        Collections.sort(list, new Comparator<AreaJsonData.Result.Province.City>() {
            @Override
            public int compare(AreaJsonData.Result.Province.City o1, AreaJsonData.Result.Province.City o2) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 4708, new Class[]{AreaJsonData.Result.Province.City.class, AreaJsonData.Result.Province.City.class}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                if (o1.getFirst().equals(o2.getFirst())) {
                    return o1.getName().compareTo(o2.getName());
                }else if ("#".equals(o1.getFirst())){
                    return 1;
                }else if("#".equals(o2.getFirst())){
                    return -1;
                }else{
                    return o1.getFirst().compareTo(o2.getFirst());
                }
            }
        });
    }


    /**
     * Sorts a city's town list in place using the same first-letter order.
     */
    public static void sortTowns(List<AreaJsonData.Result.Province.City.Town> list) {
        if (PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 4688, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        Collections.sort(list, new Comparator<AreaJsonData.Result.Province.City.Town>() {
            @Override
            public int compare(AreaJsonData.Result.Province.City.Town o1, AreaJsonData.Result.Province.City.Town o2) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 4709, new Class[]{AreaJsonData.Result.Province.City.Town.class, AreaJsonData.Result.Province.City.Town.class}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                if (o1.getFirst().equals(o2.getFirst())) {
                    return o1.getName().compareTo(o2.getName());
                }else if ("#".equals(o1.getFirst())){
                    return 1;
                }else if("#".equals(o2.getFirst())){
                    return -1;
                }else{
                    return o1.getFirst().compareTo(o2.getFirst());
                }
            }
        });
    }


    /**
     * Builds the same three aligned levels as initJsonData, but from names only and in sorted
     * order; the file is read and parsed again on each call.
     */
    public static void  initJsonData2(Context context, ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items) {
        if (PatchProxy.proxy(new Object[]{context, options1Items, options2Items, options3Items}, null, changeQuickRedirect, true, 4689, new Class[]{Context.class, ArrayList.class, ArrayList.class, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        String JsonData = getJson(context, "area.json");//获取json数据
        AreaJsonData jsonBean = new Gson().fromJson(JsonData, AreaJsonData.class);//用Gson 转成实体
        /**
         * 添加省份数据
         */
        List<AreaJsonData.Result.Province> provinces = jsonBean.getResult().getNationList();
        // Provinces are sorted before any names are copied, so options1Items and both nested lists
        // follow the sorted order.
        FhfxUtil.sortProvinces(provinces);
        for (int i = 0; i < provinces.size(); i++) {
            options1Items.add(provinces.get(i).getName());//添加省份数据
        }
        /**
         * 添加城市数据
         */
        for (int i = 0; i < provinces.size(); i++) {//遍历省份
            ArrayList<String> options2Names = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> options3Names = new ArrayList<>();//该省所有的县列表（第三级）
            // Cities are sorted before their names and towns are read, so index j in options2Names
            // and in options3Names refers to the same city.
            FhfxUtil.sortCities(provinces.get(i).getCityList());
            for (int j = 0; j < provinces.get(i).getCityList().size(); j++) {//遍历该省份的所有城市
                String CityName = provinces.get(i).getCityList().get(j).getName();
                options2Names.add(CityName);//添加城市
                /**
                 * 添加县区数据
                 */
                ArrayList<String> options3Name = new ArrayList<>();
                // A city without towns gets a single "" entry; sortTowns runs only when the town
                // list is non-empty.
                if (provinces.get(i).getCityList().get(j).getTownList() == null || provinces.get(i).getCityList().get(j).getTownList().size() == 0) { //没有下一级城区列表时添加空项
                    options3Name.add("");
                } else {
                    FhfxUtil.sortTowns(provinces.get(i).getCityList().get(j).getTownList());
                    for (int k = 0; k < provinces.get(i).getCityList().get(j).getTownList().size(); k++) {//该城市对应地区所有数据
                        String level3Name = provinces.get(i).getCityList().get(j).getTownList().get(k).getName();
                        options3Name.add(level3Name);
                    }
                }
                options3Names.add(options3Name);
            }
            // As in initJsonData, results are appended to the caller's lists without clearing them
            // first.
            options2Items.add(options2Names);
            options3Items.add(options3Names);
        }

    }

    public static boolean isCover(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 4690, new Class[]{View.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        Rect rect = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is visible on screen, and
        // that counts as covered.
        boolean visible = view.getGlobalVisibleRect(rect);
        if (!visible)
            return true;
        // Partly visible also counts as covered: with a measured size of 100x200 and a visible
        // rect of 100x150, the height test returns true.
        if (rect.width() < view.getMeasuredWidth())
            return true;
        if (rect.height() < view.getMeasuredHeight())
            return true;
        return false;
    }

    public static String formatViewCount(String viewCount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewCount}, null, changeQuickRedirect, true, 4691, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Non-integer text throws NumberFormatException; integer division drops the remainder, so
        // 1999 gives "1千" and 25000 gives "2万".
        int number = Integer.parseInt(viewCount);
        if (number >= 1000 && number < 10000) {
            viewCount = number / 1000 + "千";
        } else if (number >= 10000) {
            viewCount = number / 10000 + "万";
        }

        // Counts below 1000 return the original string unchanged.
        return viewCount;
    }

    public static String getNetFileSizeDescription(String strSize) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{strSize}, null, changeQuickRedirect, true, 4692, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder bytes = new StringBuilder();
        // The input is read as kilobytes and multiplied by 1024 to get bytes before a unit is
        // chosen.
        double size = Double.valueOf(strSize) * 1024;
        // The pattern always prints one decimal place, using DecimalFormat's default half-even
        // rounding.
        DecimalFormat format = new DecimalFormat("###.0");
        // For example, "1536" becomes 1572864 bytes, which is at least 1024*1024, so it divides to
        // 1.5 and prints "1.5MB"; "2" gives 2048 bytes and "2.0KB".
        if (size >= 1024 * 1024 * 1024) {
            size /= 1024 * 1024 * 1024;
            bytes.append(format.format(size)).append("GB");
        } else if (size >= 1024 * 1024) {
            size /= 1024 * 1024;
            bytes.append(format.format(size)).append("MB");
        } else if (size >= 1024) {
            size /= 1024;
            bytes.append(format.format(size)).append("KB");
        } else if (size <= 0) {
            // Zero or negative input prints "0B".
            bytes.append("0B");
        } else {
            // Fractional input under 1 KB, such as "0.5", gives 512 bytes and prints "512B" with
            // the fraction truncated.
            bytes.append((int) size).append("B");
        }
        return bytes.toString();
    }

    /**
     * 去掉字符串中包含的所有html标签
     *
     * @param content 带有html标签的内容
     * @return content 去干净html标签的内容
     */

    public static String getWithOutHtmlTag(String content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{content}, null, changeQuickRedirect, true, 4693, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (content == null || TextUtils.isEmpty(content)) {
            return "";
        }
        // The literal "<br/>" is removed before parsing so it produces no line break; other
        // line-break spellings are left for Html.fromHtml to handle.
        content = content.replace("<br/>", "");
        // Html.fromHtml drops the remaining tags and decodes entities, and toString discards the
        // style spans, leaving plain text.
        Spanned spanned = Html.fromHtml(content);
        content = spanned.toString();
        return content;
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetworkConnected(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4694, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null context, or no active network, gives false.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                // The result follows isAvailable of the active network's info rather than its
                // connected state.
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * 防止快速点击
     *
     * @param delayed 延时
     */
    public static void preventFastClick(final View view, final long delayed) {
        if (PatchProxy.proxy(new Object[]{view, new Long(delayed)}, null, changeQuickRedirect, true, 4695, new Class[]{View.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null view is ignored so that callers can pass a view that may not exist yet.
        if (view == null) {
            return;
        }
        try {
            // The view is disabled at once and re-enabled after the delay, so further clicks in
            // that window are not delivered to its click listener.
            view.setEnabled(false);
            // postDelayed runs the Runnable on the view's UI thread after the delay in
            // milliseconds; any Throwable, here or inside run, is logged rather than thrown.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4710, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    if (view != null) {
                        try {
                            view.setEnabled(true);
                        } catch (Throwable throwable) {
                            LogUtils.e(throwable.getMessage());
                        }

                    }
                }
            }, delayed);
        } catch (Throwable throwable) {
            LogUtils.e(throwable.getMessage());
        }

    }

    /**
     * 防止快速点击
     */
    public static void preventFastClick(final View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 4696, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses a one-second lock-out.
        preventFastClick(view, 1000);
    }

    public static void changStatusIconColor(boolean isLightStatus, Activity activity) {//isLightStatus 是否为浅色状态栏
        if (PatchProxy.proxy(new Object[]{new Byte(isLightStatus ? (byte) 1 : (byte) 0), activity}, null, changeQuickRedirect, true, 4697, new Class[]{Boolean.TYPE, Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // The light status bar flag exists from API 23, so older systems are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            if (decorView != null) {
                // The current flags are read and only the light status bar bit is set or cleared,
                // so other system UI flags, such as those set by setTransparentStatusbar, are
                // kept.
                int vis = decorView.getSystemUiVisibility();
                if (isLightStatus) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }


    /**
     * 跳转到报纸详情
     *
     * @param newspaperId 报纸id
     */
    public static void jumpToNewspaperArticleActivity(Context context, String newspaperId) {
        if (PatchProxy.proxy(new Object[]{context, newspaperId}, null, changeQuickRedirect, true, 4698, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent mIntent = new Intent(context, NewspaperArticleReadDetailsActivity.class);
        // Both extras are passed as strings, with bodyType fixed to "newspaper".
        mIntent.putExtra("newspaper_id", newspaperId);
        mIntent.putExtra("bodyType", "newspaper");
        context.startActivity(mIntent);
    }

    /**
     * 返回一个随机的色值
     */
    public static String getRandColorCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4699, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Random ran = new Random();
        String r, g, b;
        // Each channel is an independent value from 0 to 255, written as upper-case hexadecimal.
        r = Integer.toHexString(ran.nextInt(256)).toUpperCase();
        g = Integer.toHexString(ran.nextInt(256)).toUpperCase();
        b = Integer.toHexString(ran.nextInt(256)).toUpperCase();

        // Single-digit channels are padded to two digits, so 10 becomes "0A"; the result always
        // has the form "#RRGGBB", seven characters in all.
        return "#" + (r.length() == 1 ? "0" + r : r) + (g.length() == 1 ? "0" + g : g) + (b.length() == 1 ? "0" + b : b);
    }

    /**
     * 创建文章标题,自定义为加粗
     */
    public static Spanny createSongTypeText(String type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, null, changeQuickRedirect, true, 4700, new Class[]{String.class}, Spanny.class);
        if (result.isSupported) {
            return (Spanny) result.result;
        }
        // The text is converted to half-width before the bold overload strips HTML, so a
        // full-width '＜' (65308) becomes '<' and can then be treated as the start of a tag.
        String typeStr = toSemiangle(type);
        // Delegates with bold set to true.
        return createSongTypeText(typeStr, true);
    }

    /**
     * 创建文章标题，可选是否加粗
     */
    public static Spanny createSongTypeText(String title, boolean isBold) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title, new Byte(isBold ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4701, new Class[]{String.class, Boolean.TYPE}, Spanny.class);
        if (result.isSupported) {
            return (Spanny) result.result;
        }
        // HTML is stripped first and the plain text is then converted to half-width, so one span
        // covers the whole cleaned title.
        String titleStr = getWithOutHtmlTag(title);
        // The FakeBoldSpan is applied to the entire appended text.
        return new Spanny().append(toSemiangle(titleStr), new FakeBoldSpan(isBold));
    }

    /**
     * 标题加粗,并设置偏离中心点的 斜体 效果
     *
     * @param title       文章标题
     * @param isBold      是否加粗
     * @param skewXFactor 偏离中心线多少
     */
    public static Spanny createSongTypeText(String title, boolean isBold, double skewXFactor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title, new Byte(isBold ? (byte) 1 : (byte) 0), new Double(skewXFactor)}, null, changeQuickRedirect, true, 4702, new Class[]{String.class, Boolean.TYPE, Double.TYPE}, Spanny.class);
        if (result.isSupported) {
            return (Spanny) result.result;
        }
        String titleStr = getWithOutHtmlTag(title);
        // Same as the two-argument version, except that skewXFactor is also passed to the span.
        return new Spanny().append(toSemiangle(titleStr), new FakeBoldSpan(isBold, skewXFactor));
    }

    /**
     * 转换中文输入标点为半角
     */
    public static String toSemiangle(String QJstr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{QJstr}, null, changeQuickRedirect, true, 4703, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Null or empty input returns "" and never returns null.
        if (TextUtils.isEmpty(QJstr))
            return "";
        char[] c = QJstr.toCharArray();

        for (int i = 0; i < c.length; i++) {
            // Ideographic space (12288) becomes an ASCII space.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            } else if (c[i] == 183) {//·
                // Subtracting the difference sets the character to the target code directly; here
                // 183 becomes 46, the period.
                c[i] -= 183 - 46;
            } else if (c[i] == 8212) {//—
                c[i] -= 8212 - 45;
            } else if (c[i] == 8221) {//”
                // Both curly double quotes map to 34, the ASCII double quote, and the single curly
                // quotes below map to 39, the apostrophe.
                c[i] -= 8221 - 34;
            } else if (c[i] == 8220) {//“
                c[i] -= 8220 - 34;
            } else if (c[i] == 8217) {//’
                c[i] -= 8217 - 39;
            } else if (c[i] == 8216) {//‘
                c[i] -= 8216 - 39;
            } else if (c[i] >= 65280 && c[i] <= 65375) {//全角字符区
                c[i] -= 65248;
            } else {
                // Every other character is kept as it is.
                c[i] = c[i];
                continue;
            }
        }
        return String.valueOf(c);
    }

    /**
     * 用手机浏览器打开链接，而不是用webview
     */
    public static void openOutBrowser(Context context, String url) {
        if (PatchProxy.proxy(new Object[]{context, url}, null, changeQuickRedirect, true, 4704, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Empty or null links show a short toast and open nothing.
        if (TextUtils.isEmpty(url)) {
            ToastStaticUtils.showShortMessage("链接地址不存在~");
            return;
        }
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        // The one-argument URLDecoder.decode uses the platform default charset, turns percent
        // escapes back into characters and turns '+' into a space before the Uri is parsed.
        url = URLDecoder.decode(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            // An Exception from startActivity, such as when no app can handle ACTION_VIEW for the
            // Uri, is caught and printed, so nothing opens.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * view   设置为灰色
     */
    public static void changeWindowViewGray(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 4705, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view == null) {
            return;
        }
        try {
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            // Saturation 0 turns the colour matrix into a greyscale transform.
            cm.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            // Applying the paint as a hardware layer paint makes the view and all of its children
            // draw in grey until the layer type or paint is changed.
            view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
