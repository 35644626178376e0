// Backend stand-in (stubs/server): the tools area, the third-party bank exchange-rate service stood in with a rate table of its own.
package com.evvinia.tourist.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ToolHandlers {

    /** The key the app sends (HttpConstant.JUHE_KEY). */
    static final String KEY = "local-juhe-key";

    /**
     * The bank's rates: name, then buying/selling prices of notes and cash and the bank's
     * conversion price, in yuan per 100 units of the currency.
     */
    static final String[][] RATES = {
            {"美元", "709.80", "712.80", "704.10", "712.80", "710.50"},
            {"欧元", "768.40", "774.10", "744.50", "776.60", "771.20"},
            {"英镑", "895.20", "901.80", "867.40", "905.80", "898.60"},
            {"日元", "4.7310", "4.7660", "4.5840", "4.7840", "4.7490"},
            {"港币", "90.720", "91.080", "90.010", "91.080", "90.900"},
            {"澳大利亚元", "466.30", "469.70", "451.80", "471.80", "468.00"},
            {"加拿大元", "519.40", "523.20", "503.00", "525.60", "521.30"},
            {"瑞士法郎", "801.90", "807.50", "777.10", "810.90", "804.70"},
            {"新加坡元", "527.10", "530.90", "510.80", "533.40", "529.00"},
            {"韩国元", "0.5290", "0.5330", "0.5100", "0.5530", "0.5310"},
            {"泰国铢", "19.810", "19.970", "19.200", "20.610", "19.890"},
            {"新西兰元", "427.50", "430.50", "414.30", "434.90", "429.00"},
            {"澳门元", "88.180", "88.530", "85.210", "91.490", "88.350"},
            {"新台币", "21.950", "22.150", "21.200", "22.910", "22.050"},
            {"瑞典克朗", "67.610", "68.150", "65.520", "68.420", "67.880"},
            {"丹麦克朗", "103.060", "103.880", "99.880", "104.380", "103.470"},
            {"挪威克朗", "66.260", "66.800", "64.220", "67.060", "66.530"},
            {"菲律宾比索", "12.450", "12.550", "12.060", "13.150", "12.500"},
            {"林吉特", "150.200", "151.400", "145.500", "157.600", "150.800"},
            {"卢布", "7.710", "7.770", "7.240", "8.080", "7.740"},
            {"南非兰特", "38.410", "38.710", "35.460", "41.640", "38.560"},
    };

    private final Store store;

    ToolHandlers(Store store) {
        this.store = store;
    }

    void register(TouristServer server) {
        server.route("/juhe/exchange/bank", this::bankRates);
    }

    /**
     * JUHE_RATE(bank, key): the RateBean shape, not wrapped in ResponseData: resultcode "200" and
     * one result entry holding data1..data21, each with its fields in CurrencyBean's constructor
     * order. A wrong key answers resultcode "101".
     */
    private Object bankRates(Req req) {
        Map<String, Object> answer = new LinkedHashMap<>();
        if (!KEY.equals(req.get("key"))) {
            answer.put("resultcode", "101");
            answer.put("reason", "错误的请求KEY");
            answer.put("result", null);
            return answer;
        }
        Date now = new Date();
        String date = new SimpleDateFormat("yyyy-MM-dd").format(now);
        String time = new SimpleDateFormat("HH:mm:ss").format(now);
        Map<String, Object> entry = new LinkedHashMap<>();
        for (int i = 0; i < RATES.length; i++) {
            String[] r = RATES[i];
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("name", r[0]);
            data.put("fBuyPri", r[1]);
            data.put("fSellPri", r[2]);
            data.put("mBuyPri", r[3]);
            data.put("mSellPri", r[4]);
            data.put("bankConversionPri", r[5]);
            data.put("date", date);
            data.put("time", time);
            entry.put("data" + (i + 1), data);
        }
        List<Object> result = new ArrayList<>(Collections.singletonList(entry));
        answer.put("resultcode", "200");
        answer.put("reason", "SUCCESSED!");
        answer.put("result", result);
        return answer;
    }
}
