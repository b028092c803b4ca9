/*
 * Draws a two-panel screen for editing the drop profiles held by ProfileManager.INSTANCE. The left
 * panel lists profiles with select and delete hot spots, plus a name field and a create button.
 * The right panel holds a delay slider, an item search box and a grid of the active profile's
 * chosen items. Setup caches all registered items except Items.f_41852_, and the search box's
 * responder narrows that cache into filteredItems. Rendering and mouse clicks each recompute the
 * same row and grid coordinates, so both must change together when the layout changes.
 */
package com.zallatia.ztautodrop;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class DropGui extends Screen {

    /**
     * These fields hold the latest widget instances so that render and click handling can read the
     * search text and the slider value; setup replaces them on every pass.
     */
    private EditBox profileNameField;
    private EditBox searchField;
    private DelaySlider delaySlider;

    // 缓存所有物品（不含空气），搜索时从缓存中过滤
    private List<Item> allItemsCache = new ArrayList<>();

    // 过滤后的结果列表
    private List<Item> filteredItems = new ArrayList<>();

    // 左侧面板的宽度
    private int leftPanelWidth = 120;

    /**
     * The title comes from a translation key. The constructor is protected, so the screen is built
     * from within this package, as InputHandler does on its key press.
     */
    protected DropGui() {
        super(Component.m_237115_("ztautodrop.gui.title"));
    }

    /**
     * Runs on each layout pass. The item cache is filled only while it is empty, so later passes
     * reuse it, but the widgets are rebuilt and re-added each time using the current width and
     * height.
     */
    @Override
    protected void m_7856_() {
        super.m_7856_();

        // 初始化物品缓存
        if (allItemsCache.isEmpty()) {
            // The cache keeps registry iteration order, and search results keep that same order.
            allItemsCache = ForgeRegistries.ITEMS.getValues().stream()
                    .filter(item -> item != Items.f_41852_)
                    .collect(Collectors.toList());
            // 初始结果为全部物品
            filteredItems.addAll(allItemsCache);
        }

        // These are the right-panel coordinates: content starts 10 px right of the left panel and
        // spans the rest of the width less 20. For a 400 px wide screen this gives startX 130 and
        // configWidth 260, and render and mouseClicked derive the same two values.
        int startX = leftPanelWidth + 10;
        int configWidth = this.f_96543_ - leftPanelWidth - 20;

        // --- 左侧面板 ---
        // 1. 档案创建输入框
        profileNameField = new EditBox(this.f_96547_, 10, this.f_96544_ - 55, leftPanelWidth - 20, 20, Component.m_237115_("ztautodrop.gui.profile_name"));
        // Adding the field as a widget lets the Screen base class draw it and pass it keyboard and
        // mouse input.
        this.m_142416_(profileNameField);

        // 2. 创建按钮
        this.m_142416_(Button.m_253074_(Component.m_237115_("ztautodrop.gui.create"), b -> {
            // A blank name is ignored. Names are not checked for duplicates, so the same name can
            // be added twice, and the field is cleared after each add.
            if (!profileNameField.m_94155_().isEmpty()) {
                ProfileManager.INSTANCE.addProfile(profileNameField.m_94155_());
                profileNameField.m_94144_("");
            }
        }).m_252987_(10, this.f_96544_ - 30, leftPanelWidth - 20, 20).m_253136_());

        // --- 右侧面板 ---
        // 1. 延迟滑动条
        // 在初始化时读取当前活动档案的配置
        ProfileManager.Profile active = ProfileManager.INSTANCE.getActiveProfile();
        // With no active profile, the slider starts at 5, which is the same as Profile's default
        // tickDelay.
        int currentDelay = active != null ? active.tickDelay : 5;

        // The slider position is the delay divided by 100, so a delay of 5 maps to 0.05, and the
        // slider's 0..1 range covers delays up to 100.
        delaySlider = new DelaySlider(startX, 40, configWidth, 20,
                Component.m_237110_("ztautodrop.gui.delay", currentDelay),
                currentDelay / 100.0); // 0.01 to 1.0
        this.m_142416_(delaySlider);

        // 2. 搜索框
        searchField = new EditBox(this.f_96547_, startX, 80, configWidth, 20, Component.m_237115_("ztautodrop.gui.search"));
        // The responder reruns updateSearch on each text change, so filteredItems follows whatever
        // the box holds.
        searchField.m_94151_(this::updateSearch);
        this.m_142416_(searchField);
    }

    /**
     * Matches the lowercased text against the full namespace:path id. For example, "Dirt" matches
     * minecraft:dirt and any other id containing "dirt", while typing a namespace matches every
     * item of that namespace.
     */
    private void updateSearch(String text) {
        // Empty text leaves no results, and both render and mouseClicked skip the results grid
        // while the box is empty.
        if (text.isEmpty()) {
            filteredItems.clear();
        } else {
            String lowerText = text.toLowerCase();
            // 从缓存中过滤
            filteredItems = allItemsCache.stream()
                    .filter(item -> {
                        // Items without a registry key never match.
                        ResourceLocation key = ForgeRegistries.ITEMS.getKey(item);
                        return key != null && key.toString().contains(lowerText);
                    })
                    .limit(84) // 限制数量
                    .collect(Collectors.toList());
        }
    }

    /**
     * Draws both panels by hand and calls super last, so the registered widgets paint over the
     * custom drawing. It also copies the slider value into the active profile on every frame.
     */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // 绘制背景
        this.m_280273_(graphics);

        // --- 绘制左侧面板 ---
        graphics.m_280509_(0, 0, leftPanelWidth, this.f_96544_, 0xAA000000);
        // Draws a 2 px divider along the left panel's right edge.
        graphics.m_280509_(leftPanelWidth, 0, leftPanelWidth + 2, this.f_96544_, 0xFFFFFFFF);

        // The profile list heading is centred in the left panel.
        graphics.m_280653_(this.f_96547_, Component.m_237115_("ztautodrop.gui.profiles_title").m_130940_(ChatFormatting.BOLD), leftPanelWidth / 2, 10, 0xFFFFFF);

        List<ProfileManager.Profile> profiles = ProfileManager.INSTANCE.getProfiles();
        // Profile rows start at y 30 and step by 15, and mouseClicked walks the same positions to
        // map a click to a row index.
        int y = 30;
        for (int i = 0; i < profiles.size(); i++) {
            ProfileManager.Profile p = profiles.get(i);
            boolean isSelected = i == ProfileManager.INSTANCE.getSelectedProfileIndex();
            int color = isSelected ? 0xFF00FF00 : 0xFFAAAAAA;
            String prefix = isSelected ? ">> " : "";

            graphics.m_280488_(this.f_96547_, prefix + p.name, 10, y, color);

            // 删除按钮
            int deleteX = leftPanelWidth - 15;
            // The delete marker is a 10x10 hot spot at leftPanelWidth - 15 (x 105..115 for a width
            // of 120). Hovering switches its section-sign colour code to the red variant.
            if (mouseX >= deleteX && mouseX <= deleteX + 10 && mouseY >= y && mouseY < y + 10) {
                graphics.m_280488_(this.f_96547_, "§c[x]", deleteX, y, 0xFFFFFF);
            } else {
                graphics.m_280488_(this.f_96547_, "§7[x]", deleteX, y, 0xFFFFFF);
            }

            // Hovering anywhere from x 0 to leftPanelWidth - 20 on a row shades that row.
            if (mouseX >= 0 && mouseX <= leftPanelWidth - 20 && mouseY >= y && mouseY < y + 10) {
                graphics.m_280509_(5, y - 1, leftPanelWidth - 20, y + 9, 0x33FFFFFF);
            }
            y += 15;
        }

        // --- 署名 ---
        graphics.m_280168_().m_85836_();
        // The pose is scaled to 0.75, so y is divided by the scale to land 10 px above the bottom
        // on screen. A height of 240 gives 230 / 0.75 = 306 in scaled units.
        float scale = 0.75f;
        graphics.m_280168_().m_85841_(scale, scale, 1.0f);
        int textY = (int) ((this.f_96544_ - 10) / scale);
        graphics.m_280488_(f_96547_, "Created by modmaker", 5, textY, 0x55FFFFFF);
        // Popping the pose restores unscaled drawing for the right panel.
        graphics.m_280168_().m_85849_();

        // --- 绘制右侧面板 ---
        ProfileManager.Profile active = ProfileManager.INSTANCE.getActiveProfile();
        int startX = leftPanelWidth + 10;
        int configWidth = this.f_96543_ - leftPanelWidth - 20;

        if (active != null) {
            graphics.m_280430_(this.f_96547_, Component.m_237110_("ztautodrop.gui.settings_title", active.name), startX, 10, 0xFFFFFF);

            // 同步滑动条值到当前档案
            // 注意：slider 的 value 是 0.0-1.0，我们需要乘 100
            active.tickDelay = (int) (delaySlider.getValue() * 100);
            // Clamps to at least 1, which matches the floor DelaySlider applies when it writes the
            // profile itself.
            if (active.tickDelay < 1) active.tickDelay = 1; // Safety min delay

            // 已选物品展示区
            graphics.m_280430_(this.f_96547_, Component.m_237115_("ztautodrop.gui.drop_list"), startX, 120, 0xAAAAAA);

            int itemX = startX;
            // Chosen items are laid out from y 135 in 18 px cells and wrap once x passes width -
            // 20; mouseClicked repeats this walk to find the clicked item.
            int itemY = 135;
            // 复制列表防止并发修改 (虽然主线程不会变，但防御式编程)
            for (String itemId : new ArrayList<>(active.itemIds)) {
                // 只渲染已注册的物品
                ResourceLocation res = new ResourceLocation(itemId);
                // Ids missing from the registry are skipped and take no cell, so the click walk
                // skips them the same way to keep positions aligned.
                if (ForgeRegistries.ITEMS.containsKey(res)) {
                    Item item = ForgeRegistries.ITEMS.getValue(res);
                    ItemStack stack = new ItemStack(item);
                    graphics.m_280480_(stack, itemX, itemY);

                    // 简单的 Tooltip 支持 (只有鼠标悬停时)
                    if (mouseX >= itemX && mouseX <= itemX + 16 && mouseY >= itemY && mouseY <= itemY + 16) {
                        graphics.m_280168_().m_85836_();
                        // Raising z by 300 puts the tooltip above the item icons.
                        graphics.m_280168_().m_252880_(0, 0, 300);
                        graphics.m_280557_(this.f_96547_, Component.m_237110_("ztautodrop.gui.tooltip_remove", itemId), mouseX, mouseY);
                        graphics.m_280168_().m_85849_();
                    }

                    itemX += 18;
                    if (itemX > this.f_96543_ - 20) { // 自动换行限制
                        itemX = startX;
                        itemY += 18;
                    }
                }
            }

            // 搜索建议
            // 只有当搜索框有内容时才渲染背景和列表
            if (!searchField.m_94155_().isEmpty()) {
                // The results label sits at y 70, just above the search box at y 80.
                graphics.m_280430_(this.f_96547_, Component.m_237115_("ztautodrop.gui.search_results"), startX, 70, 0xAAAAAA);

                int gridX = startX;
                int gridY = 105;

                if (!filteredItems.isEmpty()) {
                    // 背景框 (只有当有结果时才画)
                    graphics.m_280168_().m_85836_();
                    // Lifting z to 200 puts the results box over the chosen-items area. The box
                    // spans y 103..161, while chosen items start at y 135.
                    graphics.m_280168_().m_252880_(0, 0, 200);

                    // 绘制网格背景
                    graphics.m_280509_(gridX - 2, gridY - 2, startX + configWidth + 2, gridY + 54 + 2, 0xFF101010); // 背景
                    // The outline reuses the fill's corners, turned into a width and a height.
                    graphics.m_280637_(gridX - 2, gridY - 2, (startX + configWidth + 2) - (gridX-2), (gridY + 54 + 2) - (gridY-2), 0xFFFFFFFF);

                    for (Item item : filteredItems) {
                        ItemStack stack = new ItemStack(item);
                        graphics.m_280480_(stack, gridX, gridY);

                        if (mouseX >= gridX && mouseX <= gridX + 16 && mouseY >= gridY && mouseY <= gridY + 16) {
                            graphics.m_280557_(this.f_96547_, stack.m_41786_(), mouseX, mouseY);
                        }

                        // With configWidth 260, a row holds offsets 0..234, which is 14 icons.
                        // Rows sit at y 105, 123 and 141, and moving past 141 ends the loop, so at
                        // most 42 results show inside the 58 px box.
                        gridX += 18;
                        if (gridX > startX + configWidth - 20) {
                            gridX = startX;
                            gridY += 18;
                            if (gridY > 141) break;
                        }
                    }
                    graphics.m_280168_().m_85849_();
                }
            }
        } else {
            // Without an active profile, the right panel shows only this centred message.
            graphics.m_280653_(this.f_96547_, Component.m_237115_("ztautodrop.gui.no_profile"), startX + configWidth / 2, this.f_96544_ / 2, 0xFF5555);
        }

        // super.render 确保控件绘制
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    /**
     * Walks the same layout as render to turn a click into an action and returns true once one is
     * taken. Clicks that match nothing fall through to the base class, so the text fields, button
     * and slider still receive them.
     */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // 处理档案列表点击
        if (mouseX < leftPanelWidth) {
            // Rows are matched at 30 + 15 * i, which is the same spacing as render.
            List<ProfileManager.Profile> profiles = ProfileManager.INSTANCE.getProfiles();
            int y = 30;
            int deleteX = leftPanelWidth - 15;
            for (int i=0; i<profiles.size(); i++) {
                // 检查删除按钮
                if (mouseX >= deleteX && mouseX <= deleteX + 10 && mouseY >= y && mouseY < y + 10) {
                    // Removing from the list returned by getProfiles edits ProfileManager's data
                    // directly. The selection is then adjusted: deleting the selected row clears
                    // it to -1, and deleting a row above it shifts it down one, so a selection of
                    // 3 becomes 2 after row 1 is deleted.
                    profiles.remove(i);
                    if (ProfileManager.INSTANCE.getSelectedProfileIndex() == i) {
                        ProfileManager.INSTANCE.setSelectedProfile(-1);
                    } else if (ProfileManager.INSTANCE.getSelectedProfileIndex() > i) {
                        ProfileManager.INSTANCE.setSelectedProfile(ProfileManager.INSTANCE.getSelectedProfileIndex() - 1);
                    }
                    ProfileManager.INSTANCE.save();
                    return true;
                }
                // 检查档案选中
                if (mouseX >= 0 && mouseX <= deleteX - 5 && mouseY >= y && mouseY < y + 10) {
                    // The delete check runs first, and the select area ends at deleteX - 5, so a
                    // click on the marker never selects the row.
                    ProfileManager.INSTANCE.setSelectedProfile(i);
                    // 切换档案时重置搜索
                    searchField.m_94144_("");
                    // 强制刷新滑动条值
                    delaySlider.m_93611_(profiles.get(i).tickDelay / 100.0);
                    return true;
                }
                y += 15;
            }
        }

        // 处理物品添加/移除
        ProfileManager.Profile active = ProfileManager.INSTANCE.getActiveProfile();
        // Item clicks need an active profile and a click position past the left panel.
        if (active != null && mouseX > leftPanelWidth) {
            int startX = leftPanelWidth + 10;
            int configWidth = this.f_96543_ - leftPanelWidth - 20;

            // 1. 检查搜索结果点击 (优先)
            // 只有当搜索框有内容且结果不为空时才处理点击
            if (!searchField.m_94155_().isEmpty() && !filteredItems.isEmpty()) {
                int gridX = startX;
                int gridY = 105;

                // A click anywhere inside the results box is consumed even if it misses every
                // icon, so it never reaches the chosen items drawn beneath it.
                boolean clickedInsideSearchBox = mouseX >= gridX - 2 && mouseX <= startX + configWidth + 2 && mouseY >= gridY - 2 && mouseY <= gridY + 54 + 2;

                if (clickedInsideSearchBox) {
                    for (Item item : filteredItems) {
                        if (mouseX >= gridX && mouseX <= gridX + 16 && mouseY >= gridY && mouseY <= gridY + 16) {
                            String id = ForgeRegistries.ITEMS.getKey(item).toString();
                            // Each id is added only once; clicking an item that is already listed
                            // still consumes the click, but nothing is saved.
                            if (!active.itemIds.contains(id)) {
                                active.itemIds.add(id);
                                ProfileManager.INSTANCE.save();
                            }
                            return true; // 消费点击
                        }
                        gridX += 18;
                        // Uses the same wrap rule and three-row cap as render, so icon positions
                        // match what is drawn.
                        if (gridX > startX + configWidth - 20) {
                            gridX = startX;
                            gridY += 18;
                            if (gridY > 141) break;
                        }
                    }
                    return true;
                }
            }

            // 2. 检查已选物品点击 (移除)
            int itemX = startX;
            int itemY = 135;
            // Iterates a copy because a match removes from the live list before returning.
            // Unregistered ids are skipped exactly as in render.
            for (String itemId : new ArrayList<>(active.itemIds)) {
                if (ForgeRegistries.ITEMS.containsKey(new ResourceLocation(itemId))) {
                    if (mouseX >= itemX && mouseX <= itemX + 16 && mouseY >= itemY && mouseY <= itemY + 16) {
                        // Removes the first occurrence of the id.
                        active.itemIds.remove(itemId);
                        ProfileManager.INSTANCE.save();
                        return true; // 消费点击
                    }

                    itemX += 18;
                    if (itemX > this.f_96543_ - 20) {
                        itemX = startX;
                        itemY += 18;
                    }
                }
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    /**
     * Returning false keeps the game running while this screen is open, so client ticks and
     * automatic dropping continue.
     */
    @Override
    public boolean m_7043_() {
        return false;
    }

    // --- 自定义滑动条 ---
    class DelaySlider extends AbstractSliderButton {
        public DelaySlider(int x, int y, int width, int height, Component message, double value) {
            super(x, y, width, height, message, value);
        }

        /**
         * Exposes the protected slider value so that render can copy it into the profile.
         */
        public double getValue() {
            return this.f_93577_;
        }

        /**
         * Stores the value as given, then writes it to the active profile before refreshing the
         * label.
         */
        public void m_93611_(double value) {
            this.f_93577_ = value;
            this.m_5697_();
            this.m_5695_();
        }

        @Override
        protected void m_5695_() {
            // Casting to int truncates the scaled value, so 0.004 shows 1 after the floor and a
            // full slider shows 100.
            int val = (int)(this.f_93577_ * 100);
            if (val < 1) val = 1;
            this.m_93666_(Component.m_237110_("ztautodrop.gui.delay", val));
        }

        /**
         * Runs when the slider moves and from the setter above. It writes the clamped delay into
         * whichever profile is active at that moment and saves on each call.
         */
        @Override
        protected void m_5697_() {
            // 应用到当前激活的档案，并立即保存
            ProfileManager.Profile p = ProfileManager.INSTANCE.getActiveProfile();
            if (p != null) {
                int val = (int)(this.f_93577_ * 100);
                if (val < 1) val = 1;
                p.tickDelay = val;
                ProfileManager.INSTANCE.save();
            }
        }
    }
}
