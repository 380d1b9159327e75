// Stand-in for the ad SDK's servers (the *.adnetwork.example, *.adserver.example and *.adhost.example hosts: the
// app.json ad config, the VAST host, the creative CDN and the impression, click and error trackers). Reached through
// the backend stand-in's HTTPS server; answers each ad request with a plain ad computed from the request's zone.
package stubs.ads;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;

public final class AdServer {
    private AdServer() {}

    /** Answers ex and returns true when it was sent to an ad host; false leaves it to the backend stand-in. */
    public static boolean answer(HttpExchange ex) throws Exception {
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        if (!host.matches("(.+\\.)?ad(network|server|host)\\.example")) return false;
        String path = ex.getRequestURI().getPath(), query = String.valueOf(ex.getRequestURI().getRawQuery());
        // A zone is a positive number; any other zone (none, "null", "0", text) gets "no ad".
        String z = query.replaceFirst("^(.*&)?z=([^&]*).*$", "$2");
        if (path.startsWith("/image/zone/")) z = path.substring(12).replace(".png", "");
        long zone = z.matches("\\d{1,9}") ? Long.parseLong(z) : 0;
        String image = "https://cdn.adnetwork.example/image/zone/" + zone + ".png", click = "https://www.adcompany.example/?z=" + zone;
        String type = "application/json; charset=utf-8", text = "";
        byte[] out = null;
        if (path.endsWith("/app.json")) {
            text = zone == 0 ? "{\"result\":\"0\",\"error_msg\":\"no ad\",\"p\":\"\"}"
                    : "{\"result\":\"1\",\"error_msg\":\"\",\"p\":\"" + zone + ":1\",\"item\":{\"bannerType\":1,\"sizeId\":\"3\","
                    + "\"bannerContent\":\"" + image + "\",\"bannerUrl\":\"" + click + "\",\"bannerUrlType\":\"1\",\"mediaType\":\"1\","
                    + "\"P\":\"" + zone + ":1\",\"hasTrack\":\"0\",\"thirdPartyTrack\":\"0\"}}";
        } else if (path.endsWith("/vast.xml")) {
            type = "application/xml; charset=utf-8";
            text = zone == 0 ? "<VAST version=\"3.0\"/>"
                    : "<VAST version=\"3.0\"><Ad id=\"" + zone + "\"><InLine><AdSystem>stand-in</AdSystem><AdTitle>zone " + zone
                    + "</AdTitle><Impression><![CDATA[https://t.adserver.example/imp?z=" + zone + "]]></Impression><Creatives><Creative>"
                    + "<NonLinearAds><NonLinear width=\"320\" height=\"50\" minSuggestedDuration=\"00:00:05\"><StaticResource creativeType=\"image/png\">"
                    + "<![CDATA[" + image + "]]></StaticResource><NonLinearClickThrough><![CDATA[" + click + "]]></NonLinearClickThrough>"
                    + "</NonLinear></NonLinearAds></Creative></Creatives></InLine></Ad></VAST>";
        } else if (path.startsWith("/image/zone/")) {
            // a 320x50 placeholder in a colour taken from the zone number
            BufferedImage img = new BufferedImage(320, 50, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = img.getGraphics();
            g.setColor(new Color((int) (zone * 2654435761L) & 0xffffff));
            g.fillRect(0, 0, 320, 50);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            out = png.toByteArray();
            type = "image/png";
        } // anything else is a tracker hit or the backup click list: an empty 200
        if (out == null) out = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        return true;
    }
}
