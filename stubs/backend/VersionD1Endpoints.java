// Stand-in for the app's backend servers (see JobServer): version D's calls of its main screen's
// tabs (other.Configuration: /api/<Name>), answered as {"result": {IsError, InfoMessage, ...}}.
package backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class VersionD1Endpoints implements Endpoints {

    @Override
    public void register(JobServer s) {
        // The withdrawal details: holder's name, card number, bank and the bank's province and city.
        s.on("ModifyIdentity", req -> {
            Store.User u = req.store().session(req.str("session_key"));
            if (u == null) {
                return VersionDEndpoints.result(VersionDEndpoints.error("请先登录"));
            }
            Map<String, String> details = u.state("d.withdrawDetails", HashMap::new);
            for (String key : new String[]{"UserName", "CardNum", "BankID", "ProvinceID", "CityID"}) {
                details.put(key, req.str(key, ""));
            }
            JsonObject r = VersionDEndpoints.done("提交成功");
            r.addProperty("session_key", req.str("session_key"));
            r.addProperty("CardPhoto", "");
            return VersionDEndpoints.result(r);
        });
    }
}
