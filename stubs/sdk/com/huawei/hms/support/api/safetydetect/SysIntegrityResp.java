// Stand-in for HMS SafetyDetect's integrity answer (com.huawei.hms:safetydetect), which the Maven
// registry does not serve.
package com.huawei.hms.support.api.safetydetect;

public class SysIntegrityResp {
    private final String result;

    public SysIntegrityResp(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
