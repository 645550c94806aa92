/*
 * Part of the stand-in for the game's servers, which are not available here (see GameServerStandIn).
 * What the stand-in keeps in memory: the accounts (by the uid the app posts), each with its user
 * record, its plant rows and its pending gift, and the guide logs.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class StandInState {

    /** The user record's fields, in the order TSGetLoadUser reads them (userInfo[0..40]). */
    static final String[] USER_FIELDS = {
            "name", "userExp", "gold", "silver", "depositBox", "hope", "waterCombo",
            "waterQuantity", "sprayQuantity", "scissorsQuantity", "ragQuantity", "selectedBg",
            "totalPlant", "predate",
            "bg1_level", "bg1_exp", "bg2_level", "bg2_exp", "bg3_level", "bg3_exp",
            "bg4_level", "bg4_exp", "bg5_level", "bg5_exp", "bg6_level", "bg6_exp",
            "bg7_level", "bg7_exp", "bg8_level", "bg8_exp", "bg9_level",
            "onWidget", "moon", "boxOpen", "medal", "ad", "plantCollection",
            "eventMedal", "eventGold", "eventSilver", "isRight" };

    /** A plant row's fields, as TSGetLoadUser reads them from each entry of plantData. */
    static final String[] PLANT_FIELDS = {
            "plantNo", "plantType", "water", "happy", "growth", "health", "clean", "insects",
            "weeds", "fertilizer", "supplement", "music", "friend", "healthDamage", "potType",
            "widgetId", "plantDate", "name" };

    /** Number of seed types, one character each in plantCollection (seed n is character n-1). */
    static final int SEED_TYPES = 60;

    static final class Account {
        final String uid;
        String uidGPGS = "";
        /** Set once the account has a user record (registration); init alone does not set it. */
        boolean registered;
        /** Name of the account that referred this one ("" when none). */
        String referrer = "";
        /** Event tickets: one for each account registered with this one as referrer. */
        int tickets;
        /** The user record, USER_FIELDS to value. */
        final Map<String, String> user = new LinkedHashMap<>();
        /** Plant rows by plantNo, each PLANT_FIELDS to value. */
        final Map<Integer, Map<String, String>> plants = new TreeMap<>();
        /** A gift waiting to be collected (medals, gold, silver); see GameServerStandIn.giveGift. */
        int giftMedal, giftGold, giftSilver;

        Account(String uid) {
            this.uid = uid;
        }

        String name() {
            return registered ? user.get("name") : null;
        }
    }

    /** One guide-completion log, as sweetgarden_log.php received it. */
    static final class LogEntry {
        final String uid;
        final String uidGPGS;
        final int type;
        final long time;

        LogEntry(String uid, String uidGPGS, int type, long time) {
            this.uid = uid;
            this.uidGPGS = uidGPGS;
            this.type = type;
            this.time = time;
        }
    }

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final List<LogEntry> logs = Collections.synchronizedList(new ArrayList<>());

    Account get(String uid) {
        return uid == null ? null : accounts.get(uid);
    }

    Account getOrCreate(String uid, String uidGPGS) {
        Account a = accounts.get(uid);
        if (a == null) {
            a = new Account(uid);
            accounts.put(uid, a);
        }
        if (uidGPGS != null && !uidGPGS.isEmpty()) {
            a.uidGPGS = uidGPGS;
        }
        return a;
    }

    /** The registered account that goes by this name, or null. */
    Account byName(String name) {
        if (name == null) {
            return null;
        }
        for (Account a : accounts.values()) {
            if (name.equals(a.name())) {
                return a;
            }
        }
        return null;
    }

    /**
     * Reads the plantData that a save posts ({"0":{"plantNo":"12",...},...}, as Android's
     * JSONObject writes it) into plant rows by plantNo; "null", "{}" or no value give no plants,
     * a missing field null. Values are kept as their text.
     */
    static Map<Integer, Map<String, String>> parsePlants(String json) {
        if (json == null) {
            return null;
        }
        Map<Integer, Map<String, String>> plants = new TreeMap<>();
        if (json.trim().isEmpty() || json.trim().equals("null")) {
            return plants;
        }
        Json p = new Json(json);
        Map<String, Object> all = p.object();
        for (Object row : all.values()) {
            if (!(row instanceof Map)) {
                throw new IllegalArgumentException("a plant row is not an object");
            }
            Map<String, String> plant = new LinkedHashMap<>();
            for (String f : PLANT_FIELDS) {
                Object v = ((Map<?, ?>) row).get(f);
                plant.put(f, v == null ? "0" : v.toString());
            }
            plants.put(Integer.parseInt(plant.get("plantNo").trim()), plant);
        }
        return plants;
    }

    /** Just enough of a JSON reader for plantData: objects, strings, numbers, true/false/null. */
    private static final class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Map<String, Object> object() {
            Map<String, Object> m = new LinkedHashMap<>();
            expect('{');
            if (peek() == '}') {
                i++;
                return m;
            }
            while (true) {
                String key = string();
                expect(':');
                m.put(key, value());
                char c = next();
                if (c == '}') {
                    return m;
                }
                if (c != ',') {
                    throw new IllegalArgumentException("expected , or } at " + (i - 1));
                }
            }
        }

        private Object value() {
            char c = peek();
            if (c == '{') {
                return object();
            }
            if (c == '"') {
                return string();
            }
            int start = i;
            while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) {
                i++;
            }
            String word = s.substring(start, i);
            if (word.equals("null")) {
                return null;
            }
            return word;
        }

        private String string() {
            expect('"');
            StringBuilder sb = new StringBuilder();
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') {
                    return sb.toString();
                }
                if (c == '\\') {
                    char e = s.charAt(i++);
                    switch (e) {
                        case 'n': sb.append('\n'); break;
                        case 't': sb.append('\t'); break;
                        case 'r': sb.append('\r'); break;
                        case 'b': sb.append('\b'); break;
                        case 'f': sb.append('\f'); break;
                        case 'u': sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                        default: sb.append(e);
                    }
                } else {
                    sb.append(c);
                }
            }
        }

        private char peek() {
            while (Character.isWhitespace(s.charAt(i))) {
                i++;
            }
            return s.charAt(i);
        }

        private char next() {
            char c = peek();
            i++;
            return c;
        }

        private void expect(char c) {
            if (next() != c) {
                throw new IllegalArgumentException("expected " + c + " at " + (i - 1));
            }
        }
    }

    /**
     * The user record of a new account: background 1 open at level 1, one full gauge (40000) of
     * each tool, three deposit boxes, and coins for a first seed of either kind (100 gold, 10000
     * silver); no seed collected, no box opened yet (the app turns boxOpen 0 into its first value).
     */
    static void newUserRecord(Account a, String name, long now) {
        a.user.clear();
        for (String f : USER_FIELDS) {
            a.user.put(f, "0");
        }
        a.user.put("name", name);
        a.user.put("gold", "100");
        a.user.put("silver", "10000");
        a.user.put("depositBox", "3");
        a.user.put("waterQuantity", "40000");
        a.user.put("sprayQuantity", "40000");
        a.user.put("scissorsQuantity", "40000");
        a.user.put("ragQuantity", "40000");
        a.user.put("predate", Long.toString(now));
        a.user.put("bg1_level", "1");
        StringBuilder collection = new StringBuilder();
        for (int i = 0; i < SEED_TYPES; i++) {
            collection.append('0');
        }
        a.user.put("plantCollection", collection.toString());
        a.registered = true;
    }
}
