/*
 * Static helpers that turn strings, numbers and durations into display text for a Chinese-language
 * UI. They cover HTML to plain or styled text, colon-separated times to Chinese unit strings and
 * back to seconds, second or millisecond counts to clock strings, counts to K/万 abbreviations,
 * integers to Chinese numerals, full-width/half-width conversion and width-limited truncation. No
 * state is kept apart from the shared DEFAULT_FORMAT used by getFriendlyTimeNow. Some overloads
 * build on each other: formatTime(long) rounds milliseconds up to seconds before delegating to
 * formatTime(int), and number2ZH post-processes the recursive number2CH.
 */
package com.cyrano.somnambulist.utils;

import android.os.Build;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;

import com.cyrano.downloadlibrary.utils.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 字符工具类
 */

public class StringUtils {
    /**
     * Millisecond lengths of each time unit; MIN, HOUR and DAY set the bands in
     * getFriendlyTimeNow.
     */
    private static final int MSEC = 1;
    private static final int SEC = 1000;
    private static final int MIN = 60000;
    private static final int HOUR = 3600000;
    private static final int DAY = 86400000;
    /**
     * One shared instance using the default locale; getFriendlyTimeNow expects its input in
     * exactly this pattern.
     */
    private static final DateFormat DEFAULT_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 去除HTML标签，返回纯文本
     */
    public static String securityStr(String inputTxt){
        // Null or empty input gives an empty string; otherwise the text is parsed as HTML and its
        // spans are dropped, so tags disappear and entities are resolved.
        return TextUtils.isEmpty(inputTxt)?"":Html.fromHtml(inputTxt).toString();
    }

    /**
     * 　　* 读取输入流为字符串
     * 　　* @param inputStream 输入流
     * 　　* @param code 编码
     */
    public static String toString(InputStream inputStream, String code) {
        // A null stream yields an empty string rather than an exception.
        if (inputStream == null)
            return "";
        StringBuilder sb = new StringBuilder();
        String line;
        BufferedReader reader = null;
        try {
            // An unsupported encoding name raises an IOException subclass caught below, so the
            // method returns an empty string; a read failure midway returns whatever lines were
            // already read.
            reader = new BufferedReader(new InputStreamReader(inputStream, code));   //设置编码
            // readLine strips each line ending and a \n is appended after every line, so CRLF
            // input comes back with LF endings and any non-empty content ends with a newline.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException ignored) {
        } finally {
            try {
                // Both the reader and the caller's stream are closed here, so the stream cannot be
                // reused after this call.
                if (reader != null) {
                    reader.close();
                }
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
        return sb.toString();
    }

    //将格式为00:00:00形式的时间转为中文的时间
    public static String formatTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "00分";
        }
        String[] times = time.split(":");
        // Three parts are hours, minutes and seconds, and the seconds are dropped: 01:05:30 gives
        // 01小时05分 and 00:05:30 gives 05分.
        if (times.length == 3) {
            int hour = 0;
            int min = 0;
            // A part that fails to parse stays 0; a failed hour also leaves minutes at 0 because
            // minutes are parsed after it.
            try {
                hour = Integer.parseInt(times[0]);
                min = Integer.parseInt(times[1]);
            } catch (NumberFormatException ignored) {

            }
            if (hour == 0) {
                return String.format("%02d分", min);
            } else {
                return String.format("%02d小时", hour) + String.format("%02d分", min);
            }
        } else if (times.length == 2) {
            // Two parts are minutes and seconds: 05:30 gives 05分30秒.
            int min = 0;
            int sec = 0;
            try {
                min = Integer.parseInt(times[0]);
                sec = Integer.parseInt(times[1]);
            } catch (NumberFormatException ignored) {

            }
            return String.format("%02d分", min) + String.format("%02d秒", sec);
        } else if (times.length == 1) {
            // A lone number is seconds: 30 gives 30秒.
            int sec = 0;
            try {
                sec = Integer.parseInt(times[0]);
            } catch (NumberFormatException ignored) {

            }
            return String.format("%02d秒", sec);
        } else {
            // Four or more parts, or a string of only colons (split then returns an empty array),
            // fall back to 00分.
            return "00分";
        }
    }
    //将格式为00:00:00形式的时间在小时为0时去掉小时部分
    public static String formatTime2(String time) {
        try {
            if (TextUtils.isEmpty(time)) {
                return "00:00";
            }
            String[] times = time.split(":");
            // Only three-part input with a zero hour is shortened, keeping the second and third
            // parts and turning a bare 0 into 00: 00:05:30 gives 05:30, 0:0:7 gives 00:7.
            if (times.length == 3) {
                if (TextUtils.equals("00", times[0]) || TextUtils.equals("0", times[0])) {
                    String hour = TextUtils.isEmpty(times[1]) ? "00" : (TextUtils.equals("0", times[1]) ? "00" : times[1]);
                    String min = TextUtils.isEmpty(times[2]) ? "00" : (TextUtils.equals("0", times[2]) ? "00" : times[2]);
                    return hour + ":" + min;
                } else {
                    return time;
                }
            }
        } catch (NullPointerException e) {
            LogUtils.e(e.getMessage());
        } catch (IllegalStateException ie) {
            LogUtils.e(ie.getMessage());
        } catch (OutOfMemoryError oom) {
            LogUtils.e(oom.getMessage());
        } catch (IndexOutOfBoundsException iobe) {
            LogUtils.e(iobe.getMessage());
        }
        // A non-zero hour, any other number of parts, or a caught exception returns the input
        // unchanged.
        return time;
    }

    public static String formatCount(int count) {
        // Below 1000 the number is shown as is, negatives included.
        if (count < 1000) {
            return "" + count;
        } else if (count >= 1000 && count < 10000) {
            // DecimalFormat rounds to one decimal (half-even by default): 1500 gives 1.5K, and
            // 9999 gives 10.0K, which the next step trims to 10K.
            String s = new DecimalFormat("#.0K").format(count / 1000.0);
            if (s.contains(".0K")) {//把".0"处理掉
                return s.replace(".0K", "K");
            }
            return s;
        } else if (count >= 10000 && count < 100000) {
            // Same scheme in units of 10000: 15000 gives 1.5万, 20000 gives 2万.
            String s = new DecimalFormat("#.0万").format(count / 10000.0);
            if (s.contains(".0万")) {//把".0"处理掉
                return s.replace(".0万", "万");
            }
            return s;
        } else {
            // From 100000 up, integer division drops the remainder: 123456 gives 12万.
            return (count / 10000) + "万";
        }
    }

    /**
     * 转换字符串为毫秒
     *
     * @param timeString 时间字符串
     * @param format     格式化
     * @return 转换为毫秒戳
     */
    public static long string2Millis(final String timeString,
                                     @NonNull final DateFormat format) {
        try {
            // Returns -1 when the text does not match the format; getFriendlyTimeNow treats -1 as
            // failure.
            return format.parse(timeString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 友好显示时间 刚刚 xx分钟前 xx小时前 日期
     *
     * @param timeString 时间字符串
     */
    public static String getFriendlyTimeNow(String timeString) {
        // timeString must match yyyy-MM-dd HH:mm:ss or the result is 未知.
        long time = StringUtils.string2Millis(timeString, DEFAULT_FORMAT);
        if (time == -1) {
            return "未知";
        }
        // A time in the future gives a negative delta and so shows 刚刚.
        long delta = System.currentTimeMillis() - time;
        if (delta < MIN) {
            return "刚刚";
        } else if (delta < HOUR) {
            // Whole minutes, truncated: a delta of 150000 ms gives 2分钟前.
            return String.format(Locale.getDefault(), "%d分钟前", delta / MIN);
        } else if (delta < DAY) {
            return String.format(Locale.getDefault(), "%d小时前", delta / HOUR);
        } else {
            // A day or older shows the date part plus HH:mm, taken as the first five characters of
            // the time part.
            String[] split = timeString.split(" ");
            return split[0] + " " + split[1].substring(0, 5);
        }
    }

    /**
     * 截取时间 只留下日期部分 yyyy-mm-dd
     *
     * @param time 带时分秒的时间
     */
    public static String getDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return "未知时间";
        }
        // Strings of 10 characters or fewer are returned whole; longer ones keep the first 10, the
        // yyyy-MM-dd part.
        if (time.length() <= 10) {
            return time;
        }
        return time.substring(0, 10);
    }


    /**
     * duration is in seconds.
     */
    public static String formatTime(int duration) {
        if (duration == 0) {
            return "00:00";
        }
        String dur = "";
        // 5999 s is 99 min 59 s, the largest value MM:SS can show, so anything at or above it is
        // capped.
        if (duration >= 5999) {
            dur = "99:59";
        } else {
            long min = duration / 60;
            long sec = duration % 60;
            // 125 gives 02:05.
            dur = String.format("%02d", min) + ":" + String.format("%02d", sec);
        }
        return dur;
    }


    /**
     * duration is in seconds; zero gives 00秒.
     */
    public static String formatChineseTime(long duration) {
        if (duration == 0) {
            return "00秒";
        }
        // Each unit is split out: 90061 is 1 day, 1 hour, 1 minute and 1 second.
        long day = duration / 86400;
        long hour = (duration % 86400) / 3600;
        long min = (duration % 3600) / 60;
        long sec = duration % 60;

        StringBuffer sb = new StringBuffer();
        if (0 < day) {
            sb.append(String.format("%02d天", day));
        }
        // Once a larger unit has been written, every smaller unit is written too even when zero:
        // 3600 gives 01小时00分00秒, while 90 gives 01分30秒.
        if (0 < hour || !TextUtils.isEmpty(sb)) {
            sb.append(String.format("%02d小时", hour));
        }
        if (0 < min || !TextUtils.isEmpty(sb)) {
            sb.append(String.format("%02d分", min));
        }
        if (0 < sec || !TextUtils.isEmpty(sb)) {
            sb.append(String.format("%02d秒", sec));
        }
        return sb.toString();
    }

    /**
     * 格式化时间
     */
    public static String formatTime(long duration) {
        // Milliseconds are rounded up to whole seconds and cast to int: 1001 and 2000 both give 2
        // s, which is then formatted as MM:SS capped at 99:59.
        int milliscond = (int) ((0 == (duration % 1000)) ? (duration / 1000) : (duration / 1000 + 1));
        return formatTime(milliscond);

    }

    public static String formatTime(long duration, boolean format) {
        // Without format, the result is the capped MM:SS form from formatTime(long).
        if (!format) {
            return formatTime(duration);
        }

        // A positive millisecond remainder rounds up, as in formatTime(long).
        long durationSecond = duration / 1000;
        if (duration % 1000 > 0) {
            durationSecond += 1;
        }

        String dur = "";
        // The shape widens with the value: under a minute 00:SS, under an hour MM:SS, under a day
        // HH:MM:SS, otherwise DD:HH:MM:SS.
        if (durationSecond <= 0) {
            dur = "00:00";
        } else if (durationSecond < 60) {
            long sec = durationSecond % 60;
            dur = String.format("00:%02d", sec);
        } else {
            long min = durationSecond / 60;
            if (min < 60) {
                long sec = Math.abs(durationSecond - 60 * min);
                dur = String.format("%02d", min) + ":" + String.format("%02d", sec);
            } else {
                // Example: 3725000 ms is 3725 s, 62 min and 1 hour, leaving 2 min and 5 s, so
                // 01:02:05.
                long hour = min / 60;
                if (hour < 24) {
                    min = Math.abs(min - 60 * hour);
                    long sec = Math.abs(durationSecond - 60 * (hour * 60) - 60 * min);
                    dur = String.format("%02d", hour) + ":" + String.format("%02d", min) + ":" + String.format("%02d", sec);
                } else {
                    // Days are not capped; %02d is only a minimum width, so 100 days shows three
                    // digits.
                    long day = hour / 24;
                    hour = Math.abs(hour - 24 * day);
                    min = Math.abs(min - 24 * day * 60 - 60 * hour);
                    long sec = Math.abs(durationSecond - 24 * day * 60 * 60 - 60 * hour * 60 - 60 * min);
                    dur = String.format("%02d", day) + ":" + String.format("%02d", hour) + ":" + String.format("%02d", min) + ":" + String.format("%02d", sec);
                }
            }
        }
        return dur;
    }


    public static int getSeconds(String time) {
        // Empty input gives 0.
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        int day = 0, hour = 0, min = 0, sec = 0;
        // A single part before a trailing colon is minutes, so 5: gives 300.
        if (time.contains(":")) {
            String[] results = time.split(":");
            if (1 == results.length) {
                if (time.startsWith(":")) {
                    try {
                        sec = Integer.parseInt(results[0]);
                    } catch (NumberFormatException ignored) {
                        return 0;
                    }
                } else {
                    try {
                        min = Integer.parseInt(results[0]);
                    } catch (NumberFormatException ignored) {
                        return 0;
                    }
                }
            } else if (2 == results.length) {
                try {
                    // An empty part counts as 0, so :30 gives 30; if a part fails to parse, the
                    // seconds gathered so far are returned, so 2:x gives 120.
                    min = (TextUtils.isEmpty(results[0]) ? 0 : Integer.parseInt(results[0]));
                    sec = (TextUtils.isEmpty(results[1]) ? 0 : Integer.parseInt(results[1]));
                } catch (NumberFormatException ignored) {
                    return min * 60 + sec;
                }

            } else if (3 == results.length) {
                System.out.print("3333333333333");
                try {
                    // 1:02:03 gives 3723.
                    hour = (TextUtils.isEmpty(results[0]) ? 0 : Integer.parseInt(results[0]));
                    min = (TextUtils.isEmpty(results[1]) ? 0 : Integer.parseInt(results[1]));
                } catch (NumberFormatException ignored) {
                    return hour * 60 * 60 + min * 60 + sec;
                }
                try {
                    sec = (TextUtils.isEmpty(results[2]) ? 0 : Integer.parseInt(results[2]));
                } catch (NumberFormatException ignored) {
                    return hour * 60 * 60 + min * 60 + sec;
                }

            }

        } else {
            System.out.print("00000000000000000");
            day = 0;
            hour = 0;
            try {
                // Input without a colon is taken as seconds; non-numeric text gives 0.
                sec = Integer.parseInt(time);
            } catch (NumberFormatException ignored) {
                return 0;
            }
        }

        // Four or more colon-separated parts match no branch and fall through with every value 0,
        // giving 0; day is never set above 0.
        return day * 24 * 60 * 60 + hour * 60 * 60 + min * 60 + sec;
    }

    public static Spanned formatHtml(String template, Object... args) {
        // The template is formatted before parsing, so args are read as HTML too; API 24 and later
        // need an explicit mode, and legacy mode matches the older call.
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(String.format(template, args), Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(String.format(template, args));
        }
    }

    public static Spanned formatHtml(Html.ImageGetter imageGetter, Html.TagHandler tagHandler, String template, Object... args) {
        // Same as above, with the image getter and tag handler passed through for img and unknown
        // tags.
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(String.format(template, args), Html.FROM_HTML_MODE_LEGACY, imageGetter, tagHandler);
        } else {
            return Html.fromHtml(String.format(template, args), imageGetter, tagHandler);
        }
    }

    public static String number2ZH(Integer i) {
        // number2CH spells 10 as 一十, so 10 is replaced outright.
        String result = number2CH(i);
        if (i == 10) {
            result = "十";
        }

        //处理10、20、30等的汉字
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(result) && 3 == result.length() && result.startsWith("一十")) {
            result = result.substring(1);
        }

        return result;
    }

    public static String number2CH(Integer i) {
        // The branch is chosen by the digit count of the decimal string; one to five digits are
        // handled, and longer numbers give an empty string.
        String s = i.toString();
        String result = "";
        if (s.length() == 1) {
            // A single digit maps through getCH, which gives an empty string for 0, so a zero
            // remainder adds nothing to the caller's result.
            result += getCH(i);
            return result;
        }
        if (s.length() == 2) {
            if (s.substring(0, 1) == "1")
                result = result + "十";
            else
                result = result + getCH(i / 10) + "十";
            result = result + number2CH(i % 10);
        } else if (s.length() == 3) {
            // For 105, 一百 is written, then 零 because the remainder 5 has fewer than two digits and
            // is non-zero, then 五, giving 一百零五; 100 gives just 一百.
            result += getCH(i / 100) + "百";
            //首先需要判断是否有剩余值,如果有则需要在中间加零
            if (String.valueOf(i % 100).length() < 2 && i % 100 != 0)
                result += "零";
            result += number2CH(i % 100);
        } else if (s.length() == 4) {
            result += getCH(i / 1000) + "千";
            // Same rule with a three-digit remainder: 1005 gives 一千零五.
            if (String.valueOf(i % 1000).length() < 3 && i % 1000 != 0)
                result += "零";
            result += number2CH(i % 1000);
        } else if (s.length() == 5) {
            // Ten-thousands follow the same rule with a four-digit remainder.
            result += getCH(i / 10000) + "万";
            if (String.valueOf(i % 10000).length() < 4 && i % 10000 != 0)
                result += "零";
            result += number2CH(i % 10000);
        }
        return result;
    }

    //    大写转换
    private static String getCH(int i) {
        String s = "";
        // Only 1 to 9 have a numeral; 0 and anything else give an empty string.
        switch (i) {
            case 1:
                s = "一";
                break;
            case 2:
                s = "二";
                break;
            case 3:
                s = "三";
                break;
            case 4:
                s = "四";
                break;
            case 5:
                s = "五";
                break;
            case 6:
                s = "六";
                break;
            case 7:
                s = "七";
                break;
            case 8:
                s = "八";
                break;
            case 9:
                s = "九";
                break;
        }
        return s;
    }

    /**
     * 全角转换为半角
     */
    public static String toDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 is the ideographic space and maps to the ASCII space.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // 65281 to 65374 are the full-width forms of ASCII 33 to 126, and subtracting 65248
            // maps each back, so Ａ (65313) becomes A (65).
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    // 半角转换为全角
    public static String toSBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Inverse of toDBC: the space becomes 12288 and every other char below 127 is shifted
            // up by 65248.
            if (c[i] == 32) {
                c[i] = (char) 12288;
                continue;
            }
            if (c[i] < 127)
                c[i] = (char) (c[i] + 65248);
        }
        return new String(c);
    }

    public static String stringFilter(String text) throws PatternSyntaxException {
        // Each replaceAll treats its first argument as a regular expression; none of the
        // characters used here is special, so each is matched literally.
        text = text.replaceAll(" ", "");
        //半角空格
        text = text.replaceAll(" ", "");
        //半角空格
        text = text.replaceAll("：", ":");
        //全角转半角
        text = text.replaceAll("：", "：");
        // Full-width brackets and the exclamation mark become their ASCII forms.
        text = text.replaceAll("【", "[");
        //全角转半角
        text = text.replaceAll("】", "]");
        //全角转半角
        text = text.replaceAll("！", "!");
        //全角转半角

        Pattern p = Pattern.compile("[『』]");

        // Any 『 or 』 is deleted, then leading and trailing whitespace is trimmed.
        Matcher m = p.matcher(text);

        // 去掉『』

        text = m.replaceAll("").trim();

        return text;
    }


    public static String getSourceFromStr(TextPaint paint, String source, int limit) {
        // Up to limit characters are returned whole; exactly one over is cut to limit characters
        // plus ….
        if (TextUtils.isEmpty(source)) return "";
        int sourceLength = source.length();
        if (sourceLength <= limit) return source;
        if (sourceLength == limit + 1) return source.substring(0, limit).concat("…");
        // Longer text is ellipsized to the pixel width of its first limit + 1 characters as
        // measured by paint, so the result with its ellipsis fits roughly that width.
        return TextUtils.ellipsize(source, paint, paint.measureText(source.substring(0, limit + 1)), TextUtils.TruncateAt.END).toString();
    }
}
