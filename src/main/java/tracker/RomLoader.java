/*
 * Fills two JSON fields describing the device's system build. "rom" is always written: a prefix
 * chosen by RomUtils checks, or the value of getEmuiVersion, followed by
 * Build.VERSION.INCREMENTAL. "rom_version" comes from a chain of checks tried in a fixed order,
 * each building a string from system properties and Build.DISPLAY, and is written only when
 * non-empty. doLoad returns true on every path; the constructor passes (true, false) to
 * BaseLoader.
 */
package tracker;

import android.os.Build;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RomLoader extends BaseLoader {
    public RomLoader() {
        super(true, false);
    }

    @Override
    public boolean doLoad(JSONObject json) throws JSONException {
        StringBuilder sb = new StringBuilder(16);
        // ROM name prefix, followed by the incremental build
        if (RomUtils.isMiui()) {
            sb.append("MIUI-");
        } else if (RomUtils.isFlyme()) {
            sb.append("FLYME-");
        } else {
            // When neither earlier check matches, a non-empty getEmuiVersion value is appended
            // with a trailing dash, and the "EMUI-" prefix is added only if isEmui accepts it; if
            // the value is empty and isEmui rejects it, "rom" is just the incremental build.
            String emuiVersion = RomUtils.getEmuiVersion();
            if (RomUtils.isEmui(emuiVersion)) {
                sb.append("EMUI-");
            }
            if (!TextUtils.isEmpty(emuiVersion)) {
                sb.append(emuiVersion);
                sb.append("-");
            }
        }
        sb.append(Build.VERSION.INCREMENTAL);
        String rom = sb.toString();
        json.put("rom", rom);
        // vendor-specific ROM version, where one is recognised
        String romVersion = "";
        if (RomUtils.isMiui()) {
            if (RomUtils.isMiui()) {
                // For example, a property value "X" and incremental build "7" give "miui_X_7".
                romVersion = Utils.newBuilder("miui_").append(RomUtils.getSystemProperty("ro.miui.ui.version.name")).append("_").append(Build.VERSION.INCREMENTAL).toString();
            }
        } else if (RomUtils.isFlyme()) {
            String display = Build.DISPLAY;
            // Build.DISPLAY is used only if it contains "flyme" in any case; otherwise romVersion
            // stays empty and the field is omitted.
            if (display != null && display.toLowerCase().contains("flyme")) {
                romVersion = display;
            }
        } else if (RomUtils.isColorOs()) {
            if (RomUtils.isColorOs()) {
                romVersion = Utils.newBuilder("coloros_").append(RomUtils.getSystemProperty("ro.build.version.opporom")).append("_").append(Build.DISPLAY).toString();
            }
        } else {
            // The getEmuiVersion value counts only if it contains "emotionui" in any case, and is
            // then joined to Build.DISPLAY; otherwise it is cleared so the remaining checks run.
            String emuiRom = RomUtils.getEmuiVersion();
            if (emuiRom != null && emuiRom.toLowerCase().contains("emotionui")) {
                emuiRom = emuiRom + "_" + Build.DISPLAY;
            } else {
                emuiRom = "";
            }
            if (TextUtils.isEmpty(emuiRom)) {
                String vivoKeyword = RomUtils.vivoKeyword;
                String vivoDisplayId = RomUtils.getSystemProperty("ro.vivo.os.build.display.id");
                boolean isVivo = false;
                // The display id must be non-empty and, once lowercased, contain
                // RomUtils.vivoKeyword.
                if (!TextUtils.isEmpty(vivoDisplayId) && vivoDisplayId.toLowerCase().contains(vivoKeyword)) {
                    isVivo = true;
                }
                if (isVivo) {
                    romVersion = RomUtils.getSystemProperty("ro.vivo.os.build.display.id") + "_" + RomUtils.getSystemProperty("ro.vivo.product.version");
                } else {
                    String display = Build.DISPLAY;
                    if (!TextUtils.isEmpty(display) && display.toLowerCase().contains(RomUtils.gioneeKeyword)) {
                        romVersion = display + "_" + RomUtils.getSystemProperty("ro.gn.sv.version");
                    } else {
                        // String concatenation turns a null field into the text "null", so this is
                        // empty only when both fields are empty strings.
                        String manufacturerBrand = Build.MANUFACTURER + Build.BRAND;
                        boolean is360 = false;
                        if (!TextUtils.isEmpty(manufacturerBrand)) {
                            String lowerCase = manufacturerBrand.toLowerCase();
                            if (lowerCase.contains("360") || lowerCase.contains("qiku")) {
                                is360 = true;
                            }
                        }
                        if (is360) {
                            romVersion = RomUtils.getSystemProperty("ro.build.uiversion") + "_" + display;
                        } else {
                            // A non-empty release property gives, for example, "eui_5_D" for
                            // property "5" and display "D"; without it the raw display is used.
                            if (!TextUtils.isEmpty(RomUtils.getSystemProperty("ro.letv.release.version"))) {
                                romVersion = Utils.newBuilder("eui_").append(RomUtils.getSystemProperty("ro.letv.release.version")).append("_").append(display).toString();
                            }
                            if (TextUtils.isEmpty(romVersion)) {
                                romVersion = display;
                            }
                        }
                    }
                }
            } else {
                romVersion = emuiRom;
            }
        }
        // An empty result leaves rom_version out of the JSON instead of writing an empty string.
        if (!TextUtils.isEmpty(romVersion)) {
            json.put("rom_version", romVersion);
        }
        return true;
    }
}
