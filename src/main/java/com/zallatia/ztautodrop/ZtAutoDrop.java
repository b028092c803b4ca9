/*
 * Forge mod class under the id ztautodrop; constructing it loads ProfileManager's saved state.
 */
package com.zallatia.ztautodrop;

import net.minecraftforge.fml.common.Mod;

@Mod("ztautodrop")
public class ZtAutoDrop {

    public ZtAutoDrop() {
        // 载入上次保存的档案
        ProfileManager.INSTANCE.load();
    }
}
