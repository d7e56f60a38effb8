// Backend stand-in: the files the replacement server hands out (the app's own server and its
// CDN can't be had here): plain placeholder PNGs for every cover and page image, small media and
// update-package bytes, a plain captcha page and simple HTML pages.
package backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

class Media {

    private Media() {
    }

    /**
     * A plain PNG for any /img/ path: e-paper pages (/img/page/...) are 600x900, avatars 120x120,
     * everything else 320x200; the colour comes from the path, with a darker border.
     */
    static byte[] png(String path) {
        int w = 320, h = 200;
        if (path.startsWith("/img/page/")) {
            w = 600;
            h = 900;
        } else if (path.startsWith("/img/avatar/") || path.startsWith("/img/icon/")) {
            w = h = 120;
        }
        int hash = path.hashCode();
        int r = 140 + (hash & 0x5f), g = 140 + ((hash >> 8) & 0x5f), b = 140 + ((hash >> 16) & 0x5f);
        byte[] raw = new byte[h * (1 + w * 3)];
        int i = 0;
        for (int y = 0; y < h; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < w; x++) {
                boolean edge = x < 4 || y < 4 || x >= w - 4 || y >= h - 4;
                raw[i++] = (byte) (edge ? r / 2 : r);
                raw[i++] = (byte) (edge ? g / 2 : g);
                raw[i++] = (byte) (edge ? b / 2 : b);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = {0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        int n = data.length;
        out.write(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n}, 0, 4);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c}, 0, 4);
    }

    /** Media and the update package: any bytes will do (they are not decoded here); 4 KB named by the path. */
    /** A one-frame GIF, for covers named *.gif (an animated opening ad). */
    static byte[] gif() {
        return new byte[]{'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0, (byte) 0xc8, 0x16, 0x1d, 0, 0, 0,
                '!', (byte) 0xf9, 4, 0, 0, 0, 0, 0, ',', 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 'D', 1, 0, ';'};
    }

    static byte[] bytes(String path) {
        byte[] head = ("backend-stand-in " + path + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] b = new byte[4096];
        System.arraycopy(head, 0, b, 0, Math.min(head.length, b.length));
        return b;
    }

    /**
     * The captcha page: a button that hands the page's ticket and randstr to the app through
     * window.jsBridge.getData(JSON), as the app's captcha dialog expects; a close link calls
     * jsBridge.closeAndroidUrl(). The ticket is checked once by act module.app.tencent.captcha.
     */
    static String captchaPage(String[] ticket) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>安全验证</title></head>"
                + "<body style=\"font-family:sans-serif;text-align:center;padding:24px\">"
                + "<p>请点击按钮完成安全验证</p>"
                + "<button id=\"verify\" style=\"font-size:18px;padding:12px 32px\" onclick=\"window.jsBridge.getData("
                + "JSON.stringify({ret:0,ticket:'" + ticket[0] + "',randstr:'" + ticket[1] + "'}))\">验证</button>"
                + "<p><a id=\"close\" href=\"javascript:window.jsBridge.closeAndroidUrl()\">关闭</a></p>"
                + "<script>var captcha={ret:0,ticket:'" + ticket[0] + "',randstr:'" + ticket[1] + "'};</script>"
                + "</body></html>";
    }

    /** A simple HTML page for the help, agreement, share and web links the config and ads hand out. */
    static String page(String name) {
        String title = name.replace(".html", "").replace('_', ' ');
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h3>" + title + "</h3><p>本页由接口服务的替身提供。</p></body></html>";
    }
}
