/*
 * Drives the mod end to end on the stub game as a player would. The mod and its key bindings are
 * loaded once. Each test then opens the screen with L, clicks fixed screen coordinates, types into
 * the focused box, toggles with O and advances client ticks. Assertions check ProfileManager
 * state, the saved JSON file, the texts and items recorded by the stub GuiGraphics, action-bar
 * messages and which inventory slots stay filled. Tests share the singleton Minecraft, the item
 * registry and ProfileManager, so that state is reset before each test.
 */
package com.zallatia.ztautodrop;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

// 像玩家一样在替身上操作：按键、点击、输入、游戏刻
class ZtAutoDropTest {
    static final Minecraft mc = Minecraft.m_91087_();
    static final Path CONFIG = FMLPaths.CONFIGDIR.get().resolve("ztautodrop_profiles.json");
    static Item dirt, stone;

    @BeforeAll
    static void loadGame() throws Exception {
        // Deleted first so the load run by the mod constructor starts with no profiles left over
        // from earlier runs.
        Files.deleteIfExists(CONFIG);
        // Puts InputHandler's handlers on the single stub bus; the register event posted next is
        // what adds the L and O mappings checked in registeredKeysLetLOpenTheScreen.
        MinecraftForge.loadMod(ZtAutoDrop.class, InputHandler.class, InputHandler.ClientModEvents.class);
        MinecraftForge.EVENT_BUS.post(new RegisterKeyMappingsEvent());
        dirt = ForgeRegistries.ITEMS.register("minecraft:dirt", new Item());
        stone = ForgeRegistries.ITEMS.register("minecraft:stone", new Item());
        // Cobblestone is registered so that searching for stone has two matches.
        ForgeRegistries.ITEMS.register("minecraft:cobblestone", new Item());
    }

    @BeforeEach
    void newWorld() {
        // ProfileManager is a singleton that outlives each test, so its list and selection are
        // cleared here.
        ProfileManager.INSTANCE.getProfiles().clear();
        ProfileManager.INSTANCE.setSelectedProfile(-1);
        // Closing the screen matters because the stub counts key presses only while no screen is
        // open.
        mc.m_91152_(null);
        // A fresh player starts with all 46 menu slots empty.
        mc.f_91074_ = new LocalPlayer();
        mc.pressKey(GLFW.GLFW_KEY_O); // 没有档案时 O 关闭自动丢弃
    }

    /**
     * Sends a left-button click to the open screen at scaled coordinates; the first widget under
     * the point receives it.
     */
    static void click(double x, double y) {
        mc.screen.m_6375_(x, y, 0);
    }

    /**
     * Focuses the name box at (20,195), types the name, then presses the create button at
     * (20,220).
     */
    static void create(String name) {
        click(20, 195);
        mc.screen.type(name);
        click(20, 220);
    }

    /**
     * Renders the open screen into a recording GuiGraphics, with the mouse placed off screen.
     */
    static GuiGraphics draw() {
        GuiGraphics graphics = new GuiGraphics();
        mc.screen.m_88315_(graphics, -1, -1, 0);
        return graphics;
    }

    static ProfileManager.Profile active() {
        return ProfileManager.INSTANCE.getActiveProfile();
    }

    static List<String> names() {
        return ProfileManager.INSTANCE.getProfiles().stream().map(p -> p.name).toList();
    }

    /**
     * Returns the indices of non-empty slots among all 46 inventory-menu slots, which shows which
     * stacks were thrown.
     */
    static List<Integer> filledSlots() {
        List<Integer> filled = new ArrayList<>();
        for (int i = 0; i < 46; i++) if (mc.f_91074_.f_36095_.m_38853_(i).m_6657_()) filled.add(i);
        return filled;
    }

    @Test
    void registeredKeysLetLOpenTheScreen() {
        // The L mapping comes before the O mapping because that is the order in which they were
        // registered.
        assertEquals(List.of(InputHandler.KEY_OPEN_GUI, InputHandler.KEY_TOGGLE_DROP), mc.keyMappings);
        mc.pressKey(GLFW.GLFW_KEY_L);
        assertInstanceOf(DropGui.class, mc.screen);
    }

    @Test
    void createAddsSelectsAndSavesProfile() throws Exception {
        mc.pressKey(GLFW.GLFW_KEY_L);
        create("");
        // An empty name adds no profile.
        assertEquals(List.of(), names());
        create("mining");
        create("farm");
        assertEquals(List.of("mining", "farm"), names());
        // The first profile created becomes selected, and creating another does not move the
        // selection.
        assertEquals("mining", active().name);
        assertTrue(Files.readString(CONFIG).contains("\"farm\""));
    }

    @Test
    void rowClickSelectsAndDeleteMovesSelection() {
        mc.pressKey(GLFW.GLFW_KEY_L);
        create("a");
        create("b");
        create("c");
        // The delay is set directly, so the drawn "Delay: 40" proves the panel shows the selected
        // profile's values.
        ProfileManager.INSTANCE.getProfiles().get(2).tickDelay = 40;
        // Rows start at y=30 and are 15 apart, so y=60 hits the third profile, c.
        click(10, 60);
        assertEquals("c", active().name);
        assertTrue(draw().texts.contains("Delay: 40 ticks @130,40"));
        click(110, 30); // 删除选中项上方的 a
        assertEquals(List.of("b", "c"), names());
        // The selection follows c as its index drops from 2 to 1.
        assertEquals("c", active().name);
        click(110, 45); // 删除选中的 c
        assertEquals(List.of("b"), names());
        // Deleting the selected profile leaves nothing selected rather than moving the selection
        // to a neighbour.
        assertNull(active());
    }

    @Test
    void sliderSetsDelayAtLeastOneAndSaves() throws Exception {
        mc.pressKey(GLFW.GLFW_KEY_L);
        create("a");
        click(273.5, 50); // 正中：50
        assertEquals(50, active().tickDelay);
        assertTrue(Files.readString(CONFIG).contains("\"tickDelay\": 50"));
        // Clicking the far left of the slider must give a delay of 1, not 0.
        click(130, 50);
        assertEquals(1, active().tickDelay);
    }

    @Test
    void searchAddsItemOnceAndDropListClickRemovesIt() {
        mc.pressKey(GLFW.GLFW_KEY_L);
        create("a");
        // Focuses the search box.
        click(200, 90);
        mc.screen.type("stone");
        // Results are drawn 18 px apart from x=130 on row y=105; dirt does not match "stone", so
        // it is absent.
        assertEquals(List.of("minecraft:stone @130,105", "minecraft:cobblestone @148,105"), draw().items);
        click(148, 105);
        // A second click on the same result must not add a duplicate.
        click(148, 105);
        assertEquals(List.of("minecraft:cobblestone"), active().itemIds);
        click(10, 30); // 重新选中档案会清空搜索
        // The first drop-list entry sits at (130,135), and clicking it removes that item.
        click(130, 135);
        assertEquals(List.of(), active().itemIds);
    }

    @Test
    void screenDrawsProfilesSelectionAndDropList() {
        mc.pressKey(GLFW.GLFW_KEY_L);
        create("a");
        create("b");
        // Added directly to show that the drop list is drawn from the active profile's itemIds.
        active().itemIds.add("minecraft:dirt");
        GuiGraphics graphics = draw();
        // ">> " marks the selected row.
        assertTrue(graphics.texts.containsAll(List.of(">> a @10,30", "b @10,45", "Settings: a @130,10")));
        assertEquals(List.of("minecraft:dirt @130,135"), graphics.items);
        ProfileManager.INSTANCE.setSelectedProfile(-1);
        // With no selection, a prompt replaces the settings panel.
        assertTrue(draw().texts.contains("Create or select a profile @273,120"));
    }

    @Test
    void oTogglesDroppingOnlyWithProfile() {
        // The O press in newWorld already produced this message, because no profile existed then.
        assertEquals("No profile selected", mc.f_91074_.message.getString());
        mc.pressKey(GLFW.GLFW_KEY_L);
        create("a");
        // The screen must be closed first, otherwise the O press would not count.
        mc.m_91152_(null);
        mc.pressKey(GLFW.GLFW_KEY_O);
        assertEquals("Auto drop ON (profile: a)", mc.f_91074_.message.getString());
        mc.pressKey(GLFW.GLFW_KEY_O);
        assertEquals("Auto drop OFF (profile: a)", mc.f_91074_.message.getString());
    }

    @Test
    void dropsFirstListedStackFromSlotNineEveryDelayTicks() {
        mc.pressKey(GLFW.GLFW_KEY_L);
        create("a");
        mc.m_91152_(null);
        active().itemIds.add("minecraft:dirt");
        active().tickDelay = 3;
        // Slots 0 and 8 lie before slot 9 and are never dropped; slots 12 and 36 are.
        for (int slot : new int[] { 0, 8, 12, 36 }) mc.f_91074_.f_36095_.m_38853_(slot).set(new ItemStack(dirt, 64));
        // Stone is not in the list, so slot 9 stays filled.
        mc.f_91074_.f_36095_.m_38853_(9).set(new ItemStack(stone));
        for (int i = 0; i < 6; i++) mc.tick();
        assertEquals(List.of(0, 8, 9, 12, 36), filledSlots()); // 关闭时不丢
        mc.pressKey(GLFW.GLFW_KEY_O);
        // With a delay of 3, the first and second ticks after enabling drop nothing.
        for (int i = 0; i < 2; i++) mc.tick();
        assertEquals(List.of(0, 8, 9, 12, 36), filledSlots());
        mc.tick();
        // The third tick throws slot 12, the first dirt stack from slot 9 upward, as a whole
        // stack; a single-item throw would leave 63 and keep the slot filled.
        assertEquals(List.of(0, 8, 9, 36), filledSlots());
        for (int i = 0; i < 6; i++) mc.tick();
        // Slot 36 goes within the next six ticks, and after that no listed stack remains.
        assertEquals(List.of(0, 8, 9), filledSlots());
    }

    @Test
    void savedProfilesAreBackWhenTheModLoads() throws Exception {
        // selectedProfileIndex 1 should make b the active profile after loading.
        Files.writeString(CONFIG, "{\"profiles\": [{\"name\": \"a\", \"itemIds\": [], \"tickDelay\": 5},"
                + " {\"name\": \"b\", \"itemIds\": [\"minecraft:dirt\"], \"tickDelay\": 7}], \"selectedProfileIndex\": 1}");
        // Constructing the mod again reruns its load from the file just written.
        MinecraftForge.loadMod(ZtAutoDrop.class);
        assertEquals(List.of("a", "b"), names());
        assertEquals("b", active().name);
        assertEquals(List.of("minecraft:dirt"), active().itemIds);
        assertEquals(7, active().tickDelay);
    }
}
