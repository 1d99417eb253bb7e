/*
 * Parses an XML resource of signing certificates into a map from each certificate's
 * whitespace-free text to the callers that declared it. It also looks up a package's signatures
 * through PackageManager. The map is built once, in the constructor, and a parse or IO error stops
 * reading but keeps the entries gathered up to that point.
 */
package app.artwork;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.quavitro.azrock.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

public class MediaBrowserWhitelist {
    public static final String TAG = "h";
    /**
     * Keyed by certificate text; one certificate may be shared by several callers, so each key
     * holds a list.
     */
    public final Map<String, ArrayList<CallerCertificate>> signingCertificates;

    public MediaBrowserWhitelist(Context context) {
        final int allowed_callers = R.xml.allowed_media_browser_callers;
        XmlResourceParser parser = context.getResources().getXml(allowed_callers);
        HashMap<String, ArrayList<CallerCertificate>> signingCertificatesMap = new HashMap<>();
        try {
            // Pull parsing visits every event; only start tags named signing_certificate are read.
            for(int type = parser.next(); type != XmlResourceParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlResourceParser.START_TAG && parser.getName().equals("signing_certificate")) {
                    String name =  parser.getAttributeValue(null, "name");
                    String pkg = parser.getAttributeValue(null, "package");
                    boolean isReleaseCert = parser.getAttributeBooleanValue(null, "release", false);
                    // nextText returns the element's text and moves the parser to its end tag. All
                    // whitespace is removed so that certificate text wrapped over several lines
                    // matches as one string.
                    String signature = parser.nextText().replaceAll("\\s|\\n", "");
                    CallerCertificate caller = new CallerCertificate(name, pkg, isReleaseCert);
                    // A second entry with identical text is appended to the existing list instead
                    // of replacing it.
                    ArrayList<CallerCertificate> certs = signingCertificatesMap.get(signature);
                    if (certs == null) {
                        certs = new ArrayList<>();
                        signingCertificatesMap.put(signature, certs);
                    }

                    certs.add(caller);
                }
            }
        } catch (XmlPullParserException | IOException exception) {
            ;
        }
        // Reached after a full parse and also after a caught parse or IO error.
        parser.close();

    signingCertificates = signingCertificatesMap;
    }

    public final PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            // GET_SIGNATURES asks PackageManager to fill PackageInfo.signatures.
            return context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException exception) {
            // An unknown package is logged and yields null, so callers must check for null.
            Log.w(TAG, "Package manager can't find package: " + packageName);
            return null;
        }
    }

    public static final class CallerCertificate {
        public final String packageName;

        /**
         * Only the package is stored; the name and release flag read from the XML are not kept.
         */
        public CallerCertificate(String name, String pkg, boolean isReleaseCert) {
            this.packageName = pkg;

        }
    }
}
