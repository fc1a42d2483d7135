/*
 * In onViewCreated the two lists are built, the about block is filled, the view model's LiveData
 * is observed and the menu is collapsed, in that order, because the observers and expandMenu call
 * into both lateinit adapters. After that, each view model event is forwarded to a method here,
 * which moves the adapters and the views, while focus and selection from the adapters go back to
 * the view model. isExpanded is shared with MenuAdapter through a lambda, and expandMenu rebinds
 * every row after changing it.
 */
package com.zalnono.f1.ui.side_menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnono.f1.BuildInfo
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.accessibility.KeyboardAccessibilityEvent
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.FragmentSideMenuBinding
import com.zalnono.f1.ui.TvBindingFragment
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.input.KeyboardAccessibilityEventDispatcher
import com.zalnono.f1.ui.tiledmediaplayer.DeviceSupport
import javax.inject.Inject

/**
 * The TV side menu: a collapsed column of icons that expands over the content when it takes the
 * focus, with a second column for the children of the focused item. The keys reach it through
 * SideMenuViewModel.onKeyDown, called by BrowseActivity.
 */
class SideMenuFragment : TvBindingFragment<FragmentSideMenuBinding>() {

    @Inject
    lateinit var viewModel: SideMenuViewModel

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var buildInfo: BuildInfo

    @Inject
    lateinit var configuration: Configuration

    @Inject
    lateinit var font: FontProvider

    @Inject
    lateinit var imagesProvider: ImagesProvider

    @Inject
    lateinit var accessibilityEventDispatcher: KeyboardAccessibilityEventDispatcher

    @Inject
    lateinit var deviceSupport: DeviceSupport

    /**
     * Both adapters are created in onViewCreated; nothing here that uses them, the observers
     * included, may run before that.
     */
    private lateinit var menuAdapter: MenuAdapter
    private lateinit var subMenuAdapter: SubMenuAdapter

    /**
     * MenuAdapter reads this through the isExpanded lambda, so rows see its current value each
     * time they bind, not the value at creation.
     */
    private var isExpanded = false

    override fun inject(component: TvComponent) = component.inject(this)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSideMenuBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initSubMenu()
        initAboutApp()
        observeViewModel()
        // Starting collapsed also hides the submenu, so this has to come after both adapters
        // exist.
        expandMenu(false)
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext())
        // The move callbacks share this list's layout manager, and the focus and selection
        // callbacks are built around this fragment. recyclerViewHeight is the full display height
        // in pixels, not the list's measured height.
        menuAdapter = MenuAdapter(
            dictionary = dictionary,
            font = font,
            imagesProvider = imagesProvider,
            onMoveUp = InitRecyclerViewScrollUp(layoutManager),
            onMoveDown = InitRecyclerViewScrollDown(layoutManager),
            onMenuItemFocused = InitRecyclerViewMenuItemFocused(this),
            onMenuItemSelected = InitRecyclerViewMenuItemSelected(this),
            isExpanded = { isExpanded },
            itemHeight = resources.getDimensionPixelSize(R.dimen.side_menu_item_height),
            recyclerViewHeight = resources.displayMetrics.heightPixels
        )
        binding.mainMenuList.layoutManager = layoutManager
        binding.mainMenuList.adapter = menuAdapter
        // With no item animator, row changes appear without animation.
        binding.mainMenuList.itemAnimator = null
    }

    private fun initSubMenu() {
        val layoutManager = LinearLayoutManager(requireContext())
        subMenuAdapter = SubMenuAdapter(
            font = font,
            onItemSelected = InitSubMenuItemSelected(this),
            onMoveUp = InitSubMenuScrollUp(layoutManager),
            onMoveDown = InitSubMenuScrollDown(layoutManager)
        )
        binding.subMenuItemRw.layoutManager = layoutManager
        binding.subMenuItemRw.adapter = subMenuAdapter
        binding.subMenuItemRw.itemAnimator = null
        binding.subMenuTitle.typeface = font.formula1DisplayBold
        // The submenu stays GONE until expandSubMenu shows it.
        binding.subMenuContainer.visibility = View.GONE
    }

    /**
     * Version, environment and multiview support are shown at the bottom of the expanded menu, the
     * environment only on diagnostics builds.
     */
    private fun initAboutApp() {
        binding.versionAndDeviceSupport.typeface = font.titilliumWebRegular
        // isDeviceSupported gives a nullable answer: true adds MV, false adds NO MV, and null adds
        // nothing.
        val multiview = when (deviceSupport.isDeviceSupported()) {
            true -> "MV"
            false -> "NO MV"
            null -> ""
        }
        // With null support the text is the version name plus a trailing space, and trim removes
        // that space.
        binding.versionAndDeviceSupport.text = "${buildInfo.buildVersionName} $multiview".trim()
        binding.currentEnvironment.typeface = font.titilliumWebRegular
        binding.currentEnvironment.text = configuration.currentEnvironment
        // The environment line shows only when diagnostics are enabled; GONE frees its space
        // otherwise.
        binding.currentEnvironment.visibility = if (buildInfo.isDiagnosticsEnabled()) View.VISIBLE else View.GONE
    }

    private fun observeViewModel() {
        // Every observer uses the view's lifecycle, so all stop in onDestroyView and a new view
        // adds fresh ones without doubling.
        val owner = viewLifecycleOwner
        viewModel.menuItemsOutput.observe(owner, ObserveMenuItemsLoaded(this))
        viewModel.menuItemsRefresh.observe(owner, ObserveMenuItemsRefresh(this))
        viewModel.expandMenuRequested.observe(owner, ObserveExpandMenu(this))
        viewModel.expandSubMenuRequested.observe(owner, ObserveExpandSubMenu(this))
        viewModel.highlightMenu.observe(owner, FunctionObserver(ObserveHighlightItem(this)))
        viewModel.scrollUpRequested.observe(owner, ObserveScrollUp(this))
        viewModel.scrollDownRequested.observe(owner, ObserveScrollDown(this))
        viewModel.onSelectRequested.observe(owner, ObserveSelectItem(this))
        viewModel.onEmailVerificationUpdate.observe(owner, ObserveUpdateEmailVerificationSign(this))
        viewModel.hideMenuRequested.observe(owner) { expandMenu(false) }
        viewModel.hideSubMenuRequested.observe(owner) { hideSubMenu() }
        viewModel.focusSubMenuRequested.observe(owner) {
            // Entering the submenu refocuses the main list's selected item first, then the
            // submenu's last focused item. Going back below does the reverse: it unfocuses the
            // submenu before the main list refocuses.
            menuAdapter.focusCurrentSelectedItem()
            subMenuAdapter.focusLastFocusedItem()
        }
        viewModel.focusMenuRequested.observe(owner) {
            subMenuAdapter.unfocusCurrentFocused()
            menuAdapter.focusLastFocusedItem()
        }
    }

    /**
     * Unlike a refresh, a load resets the main adapter before setting the items, then focuses the
     * home item.
     */
    fun onMenuItemsLoaded(menuItems: List<MenuItem>) {
        menuAdapter.reset()
        menuAdapter.setMenuItems(menuItems)
        menuAdapter.focusHomeItem()
    }

    fun onMenuItemsRefresh(menuItems: List<MenuItem>) {
        // The view model outlives the home and its refresh list starts empty: a new home's menu
        // (after DR mode) gets that list before any refresh, and it must not empty the loaded menu.
        if (menuItems.isEmpty()) return
        menuAdapter.setMenuItems(menuItems)
        // A refresh keeps the adapter's state and refocuses whichever item is currently selected.
        menuAdapter.focusCurrentSelectedItem()
    }

    fun onMenuItemFocused(menuItem: MenuItem) {
        viewModel.onMenuItemFocused(menuItem)
    }

    fun onMenuItemSelected(menuItem: MenuItem) {
        // The submenu's selected position is cleared before the view model handles the new
        // top-level choice.
        subMenuAdapter.resetSelectedPosition()
        viewModel.onMenuItemSelected(menuItem)
    }

    fun onSubMenuItemSelected(menuItem: MenuItem) {
        // The main adapter hears of the sub pick first, then the view model.
        menuAdapter.onSubMenuItemSelected()
        viewModel.onSubMenuItemSelected(menuItem)
    }

    /**
     * Expanding shows the labels over the content and focuses the selected item; collapsing leaves
     * only the icons and hides the submenu.
     */
    fun expandMenu(isExpand: Boolean) {
        isExpanded = isExpand
        val width = resources.getDimensionPixelSize(
            if (isExpand) R.dimen.side_menu_expand_width else R.dimen.side_menu_dismissed_width
        )
        // The params are assigned back because setLayoutParams requests a new layout; changing the
        // width field alone does not.
        binding.mainMenuList.layoutParams = binding.mainMenuList.layoutParams.apply { this.width = width }
        // INVISIBLE keeps the about block's space in the layout while the menu is collapsed.
        binding.aboutAppContainer.visibility = if (isExpand) View.VISIBLE else View.INVISIBLE
        binding.menuBorderLine.visibility = if (isExpand) View.INVISIBLE else View.VISIBLE
        if (isExpand) {
            // The list takes the view focus before the selected row is focused within it.
            binding.mainMenuList.requestFocus()
            menuAdapter.focusCurrentSelectedItem()
            accessibilityEventDispatcher.dispatchEvent(KeyboardAccessibilityEvent.BrowsableComponentActive)
        } else {
            menuAdapter.unfocusCurrentFocused()
            hideSubMenu()
        }
        // Every row is rebound so that each reads the new isExpanded through the lambda given to
        // MenuAdapter.
        menuAdapter.notifyDataSetChanged()
    }

    fun expandSubMenu(menuItem: MenuItem) {
        binding.subMenuTitle.text = menuItem.label
        // The adapter is reset before it takes the new parent's children, and the three views are
        // shown only after the items are in.
        subMenuAdapter.reset()
        subMenuAdapter.setMenuItems(menuItem.children)
        binding.subMenuContainer.visibility = View.VISIBLE
        binding.subMenuItemRw.visibility = View.VISIBLE
        binding.subMenuTitle.visibility = View.VISIBLE
    }

    private fun hideSubMenu() {
        // SubMenuAdapter.unfocusCurrentFocused reads its focused row, so it runs only once a submenu was shown.
        if (subMenuAdapter.itemCount > 0) subMenuAdapter.unfocusCurrentFocused()
        binding.subMenuContainer.visibility = View.GONE
        binding.subMenuItemRw.visibility = View.GONE
        binding.subMenuTitle.visibility = View.GONE
    }

    fun highlightItem(url: String?) {
        menuAdapter.highlightItem(url)
        subMenuAdapter.highlightItem(url)
    }

    /**
     * Only a key pressed on this menu moves it: the view model outlives the home and keeps its last
     * scroll, which a new home's menu (after DR mode) would get again as it starts, before it resumes.
     */
    fun scrollUp(canScrollUp: Boolean) {
        if (!isResumed) return
        // true sends the move to the submenu, false to the main list.
        if (canScrollUp) subMenuAdapter.scrollUp() else menuAdapter.scrollUp()
    }

    fun scrollDown(canScrollDown: Boolean) {
        if (!isResumed) return
        if (canScrollDown) subMenuAdapter.scrollDown() else menuAdapter.scrollDown()
    }

    /**
     * The flag tells whether the submenu holds the focus: the centre key then picks the focused
     * sub item, else the focused top-level item.
     */
    fun selectItem(lastItem: Boolean) {
        val adapter = if (lastItem) subMenuAdapter else menuAdapter
        // An empty list has nothing to select, so the press is dropped; the submenu is in this
        // state until expandSubMenu first fills it.
        if (adapter.itemCount == 0) return
        if (lastItem) subMenuAdapter.onSelectPressed() else menuAdapter.onSelectPressed()
    }

    fun updateEmailVerificationSign(isSkipped: Boolean) {
        menuAdapter.showAccountImageNudge(isSkipped)
        // The nudge flag takes effect on screen only once all rows are rebound.
        menuAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Each resume, the first included, asks the view model to restore the focus.
        viewModel.restoreFocus()
    }

    override fun onDestroyView() {
        // The main adapter is told first, while the view still exists.
        menuAdapter.onDestroy()
        super.onDestroyView()
    }
}
