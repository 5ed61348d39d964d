/*
 * Collects nearby cell-tower data as a JSON array with one object per distinct cell. The static
 * collector is chosen once by API level. On M or newer it reads getAllCellInfo and writes
 * per-technology fields for GSM, LTE, WCDMA and CDMA. Below M it reads the older
 * getNeighboringCellInfo list. Both versions return null for a null context. They return an empty
 * array when the telephony list is null, and the array built so far when a SecurityException is
 * thrown. Any single entry whose reading throws is skipped.
 */
package app.device.id;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.CellIdentity;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CellInfoCollector {

    /**
     * Typed as the base class so that callers call collect() the same way at either API level, and
     * the M override is picked by dynamic dispatch.
     */
    public static final NeighboringCellCollector collector = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            ? new AllCellInfoCollector() : new NeighboringCellCollector();

    @TargetApi(Build.VERSION_CODES.M)
    public static class AllCellInfoCollector extends NeighboringCellCollector {

        @Override
        public JSONArray collect(Context context) {
            if (context == null) {
                return null;
            }

            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            JSONArray jsonArray = new JSONArray();
            try {
                // A SecurityException from this call is caught below, and the method then returns
                // the still-empty array.
                List<CellInfo> cellInfo = telephonyManager.getAllCellInfo();
                // Keeps the identities already written, compared with equals(), so a cell listed
                // twice produces only one JSON object.
                List<CellIdentity> cellIdentityList = new ArrayList<>();
                if (cellInfo == null) {
                    return jsonArray;
                }
                for (int i = 0; i < cellInfo.size(); i++) {
                    // Each entry has its own try, so an exception from one entry's getters drops
                    // only that entry and the loop continues.
                    try {
                        CellInfo ci = cellInfo.get(i);
                        JSONObject jsonObject;
                        // CellInfo subclasses that none of these four branches test for match
                        // nothing and add no object.
                        if (ci instanceof CellInfoGsm) {
                            CellSignalStrengthGsm signalStrengthGsm = ((CellInfoGsm) ci).getCellSignalStrength();
                            CellIdentityGsm cellIdentityGsm = ((CellInfoGsm) ci).getCellIdentity();
                            if (!cellIdentityList.contains(cellIdentityGsm)) {
                                jsonObject = new JSONObject();
                                jsonObject.put("cellId", cellIdentityGsm.getCid());
                                jsonObject.put("lac", cellIdentityGsm.getLac());
                                jsonObject.put("dbm", signalStrengthGsm.getDbm());
                                jsonObject.put("mcc", cellIdentityGsm.getMcc());
                                jsonObject.put("mnc", cellIdentityGsm.getMnc());
                                jsonArray.put(jsonObject);
                                cellIdentityList.add(cellIdentityGsm);
                            }
                        } else if (ci instanceof CellInfoLte) {
                            CellSignalStrengthLte strengthLte = ((CellInfoLte) ci).getCellSignalStrength();
                            CellIdentityLte cellIdentityLte = ((CellInfoLte) ci).getCellIdentity();
                            if (!cellIdentityList.contains(cellIdentityLte)) {
                                jsonObject = new JSONObject();
                                // LTE writes the cell identity from getCi and a "tac"
                                // tracking-area key where GSM and WCDMA write "lac".
                                jsonObject.put("cellId", cellIdentityLte.getCi());
                                jsonObject.put("tac", cellIdentityLte.getTac());
                                jsonObject.put("dbm", strengthLte.getDbm());
                                jsonObject.put("mcc", cellIdentityLte.getMcc());
                                jsonObject.put("mnc", cellIdentityLte.getMnc());
                                jsonArray.put(jsonObject);
                                cellIdentityList.add(cellIdentityLte);
                            }
                        } else if (ci instanceof CellInfoWcdma) {
                            CellSignalStrengthWcdma signalStrengthWcdma = ((CellInfoWcdma) ci).getCellSignalStrength();
                            CellIdentityWcdma cellIdentityWcdma = ((CellInfoWcdma) ci).getCellIdentity();
                            if (!cellIdentityList.contains(cellIdentityWcdma)) {
                                jsonObject = new JSONObject();
                                jsonObject.put("cellId", cellIdentityWcdma.getCid());
                                jsonObject.put("lac", cellIdentityWcdma.getLac());
                                jsonObject.put("dbm", signalStrengthWcdma.getDbm());
                                // WCDMA objects carry a "psc" primary scrambling code in addition
                                // to the GSM-style keys.
                                jsonObject.put("psc", cellIdentityWcdma.getPsc());
                                jsonObject.put("mcc", cellIdentityWcdma.getMcc());
                                jsonObject.put("mnc", cellIdentityWcdma.getMnc());
                                jsonArray.put(jsonObject);
                                cellIdentityList.add(cellIdentityWcdma);
                            }
                        } else if (ci instanceof CellInfoCdma) {
                            CellSignalStrengthCdma signalStrengthCdma = ((CellInfoCdma) ci).getCellSignalStrength();
                            CellIdentityCdma cellIdentityCdma = ((CellInfoCdma) ci).getCellIdentity();
                            if (!cellIdentityList.contains(cellIdentityCdma)) {
                                jsonObject = new JSONObject();
                                // CDMA objects have no cellId, lac, mcc or mnc keys. They are
                                // identified by network, system and base-station ids instead.
                                jsonObject.put("nid", cellIdentityCdma.getNetworkId());
                                jsonObject.put("sid", cellIdentityCdma.getSystemId());
                                jsonObject.put("bid", cellIdentityCdma.getBasestationId());
                                jsonObject.put("dbm", signalStrengthCdma.getDbm());
                                jsonArray.put(jsonObject);
                                cellIdentityList.add(cellIdentityCdma);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            return jsonArray;
        }
    }

    /**
     * This is the collector used below M, and also the base class whose collect() the M subclass
     * replaces.
     */
    public static class NeighboringCellCollector {

        public JSONArray collect(Context context) {
            if (context == null) {
                return null;
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            JSONArray jsonArray = new JSONArray();
            try {
                List<NeighboringCellInfo> cellInfo = telephonyManager.getNeighboringCellInfo();
                // Entries are de-duplicated by cid alone. For example, cids 5, 7, 5 give two
                // objects, and the second 5 is skipped even if its lac differs.
                List<Integer> cids = new ArrayList<>();
                if (cellInfo == null) {
                    return jsonArray;
                }
                for (int i = 0; i < cellInfo.size(); i++) {
                    try {
                        NeighboringCellInfo ci = cellInfo.get(i);
                        // The int cid is boxed to Integer, so contains compares values with equals
                        // rather than by reference.
                        if (!cids.contains(ci.getCid())) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("cellId", ci.getCid());
                            jsonObject.put("lac", ci.getLac());
                            jsonObject.put("rssi", ci.getRssi());
                            jsonObject.put("psc", ci.getPsc());
                            jsonObject.put("networktype", ci.getNetworkType());
                            cids.add(ci.getCid());
                            jsonArray.put(jsonObject);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            return jsonArray;
        }

    }

}
