/* Stand-in for the channel sign-in, billing and data SDK com.mxsdk, which no registry serves: called members only. */
package com.mxsdk.model.data;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps each field under its name, so that the log shows all that the role data was handed. */
public class RoleData {

    private final Map<String, String> fields = new LinkedHashMap<String, String>();

    public void setScene_Id(String scene_Id) { fields.put("scene_Id", scene_Id); }
    public void setRoleid(String roleid) { fields.put("roleid", roleid); }
    public void setRolename(String rolename) { fields.put("rolename", rolename); }
    public void setRolelevel(String rolelevel) { fields.put("rolelevel", rolelevel); }
    public void setZoneid(String zoneid) { fields.put("zoneid", zoneid); }
    public void setZonename(String zonename) { fields.put("zonename", zonename); }
    public void setBalance(String balance) { fields.put("balance", balance); }
    public void setVip(String vip) { fields.put("vip", vip); }
    public void setPartyname(String partyname) { fields.put("partyname", partyname); }
    public void setRolectime(String rolectime) { fields.put("rolectime", rolectime); }
    public void setRolelevelmtime(String rolelevelmtime) { fields.put("rolelevelmtime", rolelevelmtime); }

    @Override
    public String toString() {
        return fields.toString();
    }
}
