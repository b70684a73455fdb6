/*
 * Hooks each feature package's registration onto the mod event bus at load time, then registers
 * one shared common-side config. The constructor is the only entry point and keeps no state of its
 * own.
 */
package dalvevio.umc;

import dalvevio.umc.core.config.UmcConfig;
import dalvevio.umc.core.registry.UmcConditions;
import dalvevio.umc.core.registry.UmcItems;
import dalvevio.umc.core.registry.UmcTabs;
import dalvevio.umc.crafting.registry.CraftingRegistry;
import dalvevio.umc.creatures.registry.CreaturesRegistry;
import dalvevio.umc.spirit.registry.SpiritRegistry;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

/**
 * Ultimate Mod Compats —— 总入口 / 纯编排层。
 *
 * <p>本类只做“胶水”：把各个功能子包的注册挂上 mod 事件总线、注册共享的配置。
 */
@Mod(UltimateModCompats.MODID)
public class UltimateModCompats {
    /** 模组 ID。 */
    public static final String MODID = "umc";

    /**
     * The loader supplies the mod's own event bus and container. Each register call receives
     * modBus, and the config is stored as COMMON type in umc.toml.
     */
    public UltimateModCompats(IEventBus modBus, ModContainer container) {
        // --- 共享底座（core）---
        UmcItems.register(modBus);       // 物品
        UmcConditions.register(modBus);  // 条件
        UmcTabs.register(modBus);        // 创造模式标签页
        // --- 功能模块 ---
        CreaturesRegistry.register(modBus);
        SpiritRegistry.register(modBus);
        CraftingRegistry.register(modBus);

        // 配置
        container.registerConfig(ModConfig.Type.COMMON, UmcConfig.SPEC, "umc.toml");
    }
}
