// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the scene an ad is shown in.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    enum RitScenes {
        CUSTOMIZE_SCENES, HOME_TRY_PROPS
    }
}
