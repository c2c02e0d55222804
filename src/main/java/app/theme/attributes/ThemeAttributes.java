package app.theme.attributes;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import config.ConfigHolder;
import config.ConfigState;
import config.ConfigSupplier;

import flags.FlagValues;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import support.Dependency;

import util.BufferUtils;

public class ThemeAttributes implements ResourceTranscoder, ConfigSupplier {
    /**
     * This is a shared instance. The class keeps no instance fields, so it behaves the same as any
     * instance made through the public constructors.
     */
    public static final ThemeAttributes INSTANCE = new ThemeAttributes();
    /**
     * Each array lists attribute IDs for one styled element. When such an array is passed to
     * obtainStyledAttributes, the resulting TypedArray is indexed by position in the array.
     * Inserting, removing or reordering an entry shifts every later index that readers depend on.
     */
    public static final int[] scrollBehaviorAttrs = {com.pelronex.lighting.border.light.live.wallpaper.R.attr.layout_scrollEffect, com.pelronex.lighting.border.light.live.wallpaper.R.attr.layout_scrollFlags, com.pelronex.lighting.border.light.live.wallpaper.R.attr.layout_scrollInterpolator};
    /**
     * Framework attributes (android.R.attr) are listed before the app's own ones, as in every
     * mixed array in this class. Here maxWidth is index 0 and shapeAppearanceOverlay is index 18
     * of the 19 entries.
     */
    public static final int[] bottomSheetAttrs = {android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, com.pelronex.lighting.border.light.live.wallpaper.R.attr.backgroundTint, com.pelronex.lighting.border.light.live.wallpaper.R.attr.behavior_draggable, com.pelronex.lighting.border.light.live.wallpaper.R.attr.behavior_expandedOffset, com.pelronex.lighting.border.light.live.wallpaper.R.attr.behavior_fitToContents, com.pelronex.lighting.border.light.live.wallpaper.R.attr.behavior_halfExpandedRatio, com.pelronex.lighting.border.light.live.wallpaper.R.attr.behavior_hideable, com.pelronex.lighting.border.light.live.wallpaper.R.attr.behavior_peekHeight, com.pelronex.lighting.border.light.live.wallpaper.R.attr.behavior_saveFlags, com.pelronex.lighting.border.light.live.wallpaper.R.attr.behavior_skipCollapsed, com.pelronex.lighting.border.light.live.wallpaper.R.attr.gestureInsetBottomIgnored, com.pelronex.lighting.border.light.live.wallpaper.R.attr.paddingBottomSystemWindowInsets, com.pelronex.lighting.border.light.live.wallpaper.R.attr.paddingLeftSystemWindowInsets, com.pelronex.lighting.border.light.live.wallpaper.R.attr.paddingRightSystemWindowInsets, com.pelronex.lighting.border.light.live.wallpaper.R.attr.paddingTopSystemWindowInsets, com.pelronex.lighting.border.light.live.wallpaper.R.attr.shapeAppearance, com.pelronex.lighting.border.light.live.wallpaper.R.attr.shapeAppearanceOverlay};
    public static final int[] chipAttrs = {android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor, android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable, com.pelronex.lighting.border.light.live.wallpaper.R.attr.checkedIcon, com.pelronex.lighting.border.light.live.wallpaper.R.attr.checkedIconEnabled, com.pelronex.lighting.border.light.live.wallpaper.R.attr.checkedIconTint, com.pelronex.lighting.border.light.live.wallpaper.R.attr.checkedIconVisible, com.pelronex.lighting.border.light.live.wallpaper.R.attr.chipBackgroundColor, com.pelronex.lighting.border.light.live.wallpaper.R.attr.chipCornerRadius, com.pelronex.lighting.border.light.live.wallpaper.R.attr.chipEndPadding, com.pelronex.lighting.border.light.live.wallpaper.R.attr.chipIcon, com.pelronex.lighting.border.light.live.wallpaper.R.attr.chipIconEnabled, com.pelronex.lighting.border.light.live.wallpaper.R.attr.chipIconSize, com.pelronex.lighting.border.light.live.wallpaper.R.attr.chipIconTint, com.pelronex.lighting.border.light.live.wallpaper.R.attr.chipIconVisible, com.pelronex.lighting.border.light.live.wallpaper.R.attr.chipMinHeight, com.pelronex.lighting.border.light.live.wallpaper.R.attr.chipMinTouchTargetSize, com.pelronex.lighting.border.light.live.wallpaper.R.attr.chipStartPadding, com.pelronex.lighting.border.light.live.wallpaper.R.attr.chipStrokeColor, com.pelronex.lighting.border.light.live.wallpaper.R.attr.chipStrokeWidth, com.pelronex.lighting.border.light.live.wallpaper.R.attr.chipSurfaceColor, com.pelronex.lighting.border.light.live.wallpaper.R.attr.closeIcon, com.pelronex.lighting.border.light.live.wallpaper.R.attr.closeIconEnabled, com.pelronex.lighting.border.light.live.wallpaper.R.attr.closeIconEndPadding, com.pelronex.lighting.border.light.live.wallpaper.R.attr.closeIconSize, com.pelronex.lighting.border.light.live.wallpaper.R.attr.closeIconStartPadding, com.pelronex.lighting.border.light.live.wallpaper.R.attr.closeIconTint, com.pelronex.lighting.border.light.live.wallpaper.R.attr.closeIconVisible, com.pelronex.lighting.border.light.live.wallpaper.R.attr.ensureMinTouchTargetSize, com.pelronex.lighting.border.light.live.wallpaper.R.attr.hideMotionSpec, com.pelronex.lighting.border.light.live.wallpaper.R.attr.iconEndPadding, com.pelronex.lighting.border.light.live.wallpaper.R.attr.iconStartPadding, com.pelronex.lighting.border.light.live.wallpaper.R.attr.rippleColor, com.pelronex.lighting.border.light.live.wallpaper.R.attr.shapeAppearance, com.pelronex.lighting.border.light.live.wallpaper.R.attr.shapeAppearanceOverlay, com.pelronex.lighting.border.light.live.wallpaper.R.attr.showMotionSpec, com.pelronex.lighting.border.light.live.wallpaper.R.attr.textEndPadding, com.pelronex.lighting.border.light.live.wallpaper.R.attr.textStartPadding};
    public static final int[] chipGroupAttrs = {com.pelronex.lighting.border.light.live.wallpaper.R.attr.checkedChip, com.pelronex.lighting.border.light.live.wallpaper.R.attr.chipSpacing, com.pelronex.lighting.border.light.live.wallpaper.R.attr.chipSpacingHorizontal, com.pelronex.lighting.border.light.live.wallpaper.R.attr.chipSpacingVertical, com.pelronex.lighting.border.light.live.wallpaper.R.attr.selectionRequired, com.pelronex.lighting.border.light.live.wallpaper.R.attr.singleLine, com.pelronex.lighting.border.light.live.wallpaper.R.attr.singleSelection};
    public static final int[] clockFaceAttrs = {com.pelronex.lighting.border.light.live.wallpaper.R.attr.clockFaceBackgroundColor, com.pelronex.lighting.border.light.live.wallpaper.R.attr.clockNumberTextColor};
    public static final int[] clockHandAttrs = {com.pelronex.lighting.border.light.live.wallpaper.R.attr.clockHandColor, com.pelronex.lighting.border.light.live.wallpaper.R.attr.materialCircleRadius, com.pelronex.lighting.border.light.live.wallpaper.R.attr.selectorSize};
    public static final int[] autoHideAttrs = {com.pelronex.lighting.border.light.live.wallpaper.R.attr.behavior_autoHide, com.pelronex.lighting.border.light.live.wallpaper.R.attr.behavior_autoShrink};
    /**
     * behavior_autoHide sits at index 0 both here and in autoHideAttrs, so reading index 0 yields
     * the same attribute from either array.
     */
    public static final int[] fabBehaviorAttrs = {com.pelronex.lighting.border.light.live.wallpaper.R.attr.behavior_autoHide};
    public static final int[] flowLayoutAttrs = {com.pelronex.lighting.border.light.live.wallpaper.R.attr.itemSpacing, com.pelronex.lighting.border.light.live.wallpaper.R.attr.lineSpacing};
    public static final int[] foregroundAttrs = {android.R.attr.foreground, android.R.attr.foregroundGravity, com.pelronex.lighting.border.light.live.wallpaper.R.attr.foregroundInsidePadding};
    public static final int[] inputTypeAttrs = {android.R.attr.inputType};
    public static final int[] materialButtonAttrs = {android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable, com.pelronex.lighting.border.light.live.wallpaper.R.attr.backgroundTint, com.pelronex.lighting.border.light.live.wallpaper.R.attr.backgroundTintMode, com.pelronex.lighting.border.light.live.wallpaper.R.attr.cornerRadius, com.pelronex.lighting.border.light.live.wallpaper.R.attr.elevation, com.pelronex.lighting.border.light.live.wallpaper.R.attr.icon, com.pelronex.lighting.border.light.live.wallpaper.R.attr.iconGravity, com.pelronex.lighting.border.light.live.wallpaper.R.attr.iconPadding, com.pelronex.lighting.border.light.live.wallpaper.R.attr.iconSize, com.pelronex.lighting.border.light.live.wallpaper.R.attr.iconTint, com.pelronex.lighting.border.light.live.wallpaper.R.attr.iconTintMode, com.pelronex.lighting.border.light.live.wallpaper.R.attr.rippleColor, com.pelronex.lighting.border.light.live.wallpaper.R.attr.shapeAppearance, com.pelronex.lighting.border.light.live.wallpaper.R.attr.shapeAppearanceOverlay, com.pelronex.lighting.border.light.live.wallpaper.R.attr.strokeColor, com.pelronex.lighting.border.light.live.wallpaper.R.attr.strokeWidth};
    public static final int[] toggleButtonGroupAttrs = {com.pelronex.lighting.border.light.live.wallpaper.R.attr.checkedButton, com.pelronex.lighting.border.light.live.wallpaper.R.attr.selectionRequired, com.pelronex.lighting.border.light.live.wallpaper.R.attr.singleSelection};
    public static final int[] materialCalendarAttrs = {android.R.attr.windowFullscreen, com.pelronex.lighting.border.light.live.wallpaper.R.attr.dayInvalidStyle, com.pelronex.lighting.border.light.live.wallpaper.R.attr.daySelectedStyle, com.pelronex.lighting.border.light.live.wallpaper.R.attr.dayStyle, com.pelronex.lighting.border.light.live.wallpaper.R.attr.dayTodayStyle, com.pelronex.lighting.border.light.live.wallpaper.R.attr.nestedScrollable, com.pelronex.lighting.border.light.live.wallpaper.R.attr.rangeFillColor, com.pelronex.lighting.border.light.live.wallpaper.R.attr.yearSelectedStyle, com.pelronex.lighting.border.light.live.wallpaper.R.attr.yearStyle, com.pelronex.lighting.border.light.live.wallpaper.R.attr.yearTodayStyle};
    public static final int[] navigationMenuItemAttrs = {android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, com.pelronex.lighting.border.light.live.wallpaper.R.attr.itemFillColor, com.pelronex.lighting.border.light.live.wallpaper.R.attr.itemShapeAppearance, com.pelronex.lighting.border.light.live.wallpaper.R.attr.itemShapeAppearanceOverlay, com.pelronex.lighting.border.light.live.wallpaper.R.attr.itemStrokeColor, com.pelronex.lighting.border.light.live.wallpaper.R.attr.itemStrokeWidth, com.pelronex.lighting.border.light.live.wallpaper.R.attr.itemTextColor};
    /**
     * This has the same contents as materialRadioButtonAttrs but is a separate array, so editing
     * one leaves the other as it is.
     */
    public static final int[] materialCheckBoxAttrs = {com.pelronex.lighting.border.light.live.wallpaper.R.attr.buttonTint, com.pelronex.lighting.border.light.live.wallpaper.R.attr.useMaterialThemeColors};
    public static final int[] materialRadioButtonAttrs = {com.pelronex.lighting.border.light.live.wallpaper.R.attr.buttonTint, com.pelronex.lighting.border.light.live.wallpaper.R.attr.useMaterialThemeColors};
    public static final int[] shapeableImageAttrs = {com.pelronex.lighting.border.light.live.wallpaper.R.attr.shapeAppearance, com.pelronex.lighting.border.light.live.wallpaper.R.attr.shapeAppearanceOverlay};
    /**
     * The framework lineHeight and the app's lineHeight are distinct IDs, at indices 1 and 2.
     */
    public static final int[] letterSpacingLineHeightAttrs = {android.R.attr.letterSpacing, android.R.attr.lineHeight, com.pelronex.lighting.border.light.live.wallpaper.R.attr.lineHeight};
    public static final int[] textAppearanceLineHeightAttrs = {android.R.attr.textAppearance, android.R.attr.lineHeight, com.pelronex.lighting.border.light.live.wallpaper.R.attr.lineHeight};
    public static final int[] materialToolbarAttrs = {com.pelronex.lighting.border.light.live.wallpaper.R.attr.navigationIconTint, com.pelronex.lighting.border.light.live.wallpaper.R.attr.subtitleCentered, com.pelronex.lighting.border.light.live.wallpaper.R.attr.titleCentered};
    public static final int[] navigationViewAttrs = {android.R.attr.layout_gravity, android.R.attr.background, android.R.attr.fitsSystemWindows, android.R.attr.maxWidth, com.pelronex.lighting.border.light.live.wallpaper.R.attr.bottomInsetScrimEnabled, com.pelronex.lighting.border.light.live.wallpaper.R.attr.dividerInsetEnd, com.pelronex.lighting.border.light.live.wallpaper.R.attr.dividerInsetStart, com.pelronex.lighting.border.light.live.wallpaper.R.attr.drawerLayoutCornerSize, com.pelronex.lighting.border.light.live.wallpaper.R.attr.elevation, com.pelronex.lighting.border.light.live.wallpaper.R.attr.headerLayout, com.pelronex.lighting.border.light.live.wallpaper.R.attr.itemBackground, com.pelronex.lighting.border.light.live.wallpaper.R.attr.itemHorizontalPadding, com.pelronex.lighting.border.light.live.wallpaper.R.attr.itemIconPadding, com.pelronex.lighting.border.light.live.wallpaper.R.attr.itemIconSize, com.pelronex.lighting.border.light.live.wallpaper.R.attr.itemIconTint, com.pelronex.lighting.border.light.live.wallpaper.R.attr.itemMaxLines, com.pelronex.lighting.border.light.live.wallpaper.R.attr.itemShapeAppearance, com.pelronex.lighting.border.light.live.wallpaper.R.attr.itemShapeAppearanceOverlay, com.pelronex.lighting.border.light.live.wallpaper.R.attr.itemShapeFillColor, com.pelronex.lighting.border.light.live.wallpaper.R.attr.itemShapeInsetBottom, com.pelronex.lighting.border.light.live.wallpaper.R.attr.itemShapeInsetEnd, com.pelronex.lighting.border.light.live.wallpaper.R.attr.itemShapeInsetStart, com.pelronex.lighting.border.light.live.wallpaper.R.attr.itemShapeInsetTop, com.pelronex.lighting.border.light.live.wallpaper.R.attr.itemTextAppearance, com.pelronex.lighting.border.light.live.wallpaper.R.attr.itemTextColor, com.pelronex.lighting.border.light.live.wallpaper.R.attr.itemVerticalPadding, com.pelronex.lighting.border.light.live.wallpaper.R.attr.menu, com.pelronex.lighting.border.light.live.wallpaper.R.attr.shapeAppearance, com.pelronex.lighting.border.light.live.wallpaper.R.attr.shapeAppearanceOverlay, com.pelronex.lighting.border.light.live.wallpaper.R.attr.subheaderColor, com.pelronex.lighting.border.light.live.wallpaper.R.attr.subheaderInsetEnd, com.pelronex.lighting.border.light.live.wallpaper.R.attr.subheaderInsetStart, com.pelronex.lighting.border.light.live.wallpaper.R.attr.subheaderTextAppearance, com.pelronex.lighting.border.light.live.wallpaper.R.attr.topInsetScrimEnabled};
    public static final int[] circleImageAttrs = {com.pelronex.lighting.border.light.live.wallpaper.R.attr.materialCircleRadius};
    public static final int[] scrimInsetAttrs = {com.pelronex.lighting.border.light.live.wallpaper.R.attr.insetForeground};
    public static final int[] overlapTopAttrs = {com.pelronex.lighting.border.light.live.wallpaper.R.attr.behavior_overlapTop};
    public static final int[] shapeCornerAttrs = {com.pelronex.lighting.border.light.live.wallpaper.R.attr.cornerFamily, com.pelronex.lighting.border.light.live.wallpaper.R.attr.cornerFamilyBottomLeft, com.pelronex.lighting.border.light.live.wallpaper.R.attr.cornerFamilyBottomRight, com.pelronex.lighting.border.light.live.wallpaper.R.attr.cornerFamilyTopLeft, com.pelronex.lighting.border.light.live.wallpaper.R.attr.cornerFamilyTopRight, com.pelronex.lighting.border.light.live.wallpaper.R.attr.cornerSize, com.pelronex.lighting.border.light.live.wallpaper.R.attr.cornerSizeBottomLeft, com.pelronex.lighting.border.light.live.wallpaper.R.attr.cornerSizeBottomRight, com.pelronex.lighting.border.light.live.wallpaper.R.attr.cornerSizeTopLeft, com.pelronex.lighting.border.light.live.wallpaper.R.attr.cornerSizeTopRight};
    public static final int[] snackbarAttrs = {android.R.attr.maxWidth, com.pelronex.lighting.border.light.live.wallpaper.R.attr.actionTextColorAlpha, com.pelronex.lighting.border.light.live.wallpaper.R.attr.animationMode, com.pelronex.lighting.border.light.live.wallpaper.R.attr.backgroundOverlayColorAlpha, com.pelronex.lighting.border.light.live.wallpaper.R.attr.backgroundTint, com.pelronex.lighting.border.light.live.wallpaper.R.attr.backgroundTintMode, com.pelronex.lighting.border.light.live.wallpaper.R.attr.elevation, com.pelronex.lighting.border.light.live.wallpaper.R.attr.maxActionInlineWidth};
    public static final int[] textAppearanceAttrs = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.pelronex.lighting.border.light.live.wallpaper.R.attr.fontFamily, com.pelronex.lighting.border.light.live.wallpaper.R.attr.fontVariationSettings, com.pelronex.lighting.border.light.live.wallpaper.R.attr.textAllCaps, com.pelronex.lighting.border.light.live.wallpaper.R.attr.textLocale};
    public static final int[] textInputFocusRectAttrs = {com.pelronex.lighting.border.light.live.wallpaper.R.attr.textInputLayoutFocusedRectEnabled};
    public static final int[] textInputLayoutAttrs = {android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth, android.R.attr.minWidth, android.R.attr.hint, com.pelronex.lighting.border.light.live.wallpaper.R.attr.boxBackgroundColor, com.pelronex.lighting.border.light.live.wallpaper.R.attr.boxBackgroundMode, com.pelronex.lighting.border.light.live.wallpaper.R.attr.boxCollapsedPaddingTop, com.pelronex.lighting.border.light.live.wallpaper.R.attr.boxCornerRadiusBottomEnd, com.pelronex.lighting.border.light.live.wallpaper.R.attr.boxCornerRadiusBottomStart, com.pelronex.lighting.border.light.live.wallpaper.R.attr.boxCornerRadiusTopEnd, com.pelronex.lighting.border.light.live.wallpaper.R.attr.boxCornerRadiusTopStart, com.pelronex.lighting.border.light.live.wallpaper.R.attr.boxStrokeColor, com.pelronex.lighting.border.light.live.wallpaper.R.attr.boxStrokeErrorColor, com.pelronex.lighting.border.light.live.wallpaper.R.attr.boxStrokeWidth, com.pelronex.lighting.border.light.live.wallpaper.R.attr.boxStrokeWidthFocused, com.pelronex.lighting.border.light.live.wallpaper.R.attr.counterEnabled, com.pelronex.lighting.border.light.live.wallpaper.R.attr.counterMaxLength, com.pelronex.lighting.border.light.live.wallpaper.R.attr.counterOverflowTextAppearance, com.pelronex.lighting.border.light.live.wallpaper.R.attr.counterOverflowTextColor, com.pelronex.lighting.border.light.live.wallpaper.R.attr.counterTextAppearance, com.pelronex.lighting.border.light.live.wallpaper.R.attr.counterTextColor, com.pelronex.lighting.border.light.live.wallpaper.R.attr.endIconCheckable, com.pelronex.lighting.border.light.live.wallpaper.R.attr.endIconContentDescription, com.pelronex.lighting.border.light.live.wallpaper.R.attr.endIconDrawable, com.pelronex.lighting.border.light.live.wallpaper.R.attr.endIconMode, com.pelronex.lighting.border.light.live.wallpaper.R.attr.endIconTint, com.pelronex.lighting.border.light.live.wallpaper.R.attr.endIconTintMode, com.pelronex.lighting.border.light.live.wallpaper.R.attr.errorContentDescription, com.pelronex.lighting.border.light.live.wallpaper.R.attr.errorEnabled, com.pelronex.lighting.border.light.live.wallpaper.R.attr.errorIconDrawable, com.pelronex.lighting.border.light.live.wallpaper.R.attr.errorIconTint, com.pelronex.lighting.border.light.live.wallpaper.R.attr.errorIconTintMode, com.pelronex.lighting.border.light.live.wallpaper.R.attr.errorTextAppearance, com.pelronex.lighting.border.light.live.wallpaper.R.attr.errorTextColor, com.pelronex.lighting.border.light.live.wallpaper.R.attr.expandedHintEnabled, com.pelronex.lighting.border.light.live.wallpaper.R.attr.helperText, com.pelronex.lighting.border.light.live.wallpaper.R.attr.helperTextEnabled, com.pelronex.lighting.border.light.live.wallpaper.R.attr.helperTextTextAppearance, com.pelronex.lighting.border.light.live.wallpaper.R.attr.helperTextTextColor, com.pelronex.lighting.border.light.live.wallpaper.R.attr.hintAnimationEnabled, com.pelronex.lighting.border.light.live.wallpaper.R.attr.hintEnabled, com.pelronex.lighting.border.light.live.wallpaper.R.attr.hintTextAppearance, com.pelronex.lighting.border.light.live.wallpaper.R.attr.hintTextColor, com.pelronex.lighting.border.light.live.wallpaper.R.attr.passwordToggleContentDescription, com.pelronex.lighting.border.light.live.wallpaper.R.attr.passwordToggleDrawable, com.pelronex.lighting.border.light.live.wallpaper.R.attr.passwordToggleEnabled, com.pelronex.lighting.border.light.live.wallpaper.R.attr.passwordToggleTint, com.pelronex.lighting.border.light.live.wallpaper.R.attr.passwordToggleTintMode, com.pelronex.lighting.border.light.live.wallpaper.R.attr.placeholderText, com.pelronex.lighting.border.light.live.wallpaper.R.attr.placeholderTextAppearance, com.pelronex.lighting.border.light.live.wallpaper.R.attr.placeholderTextColor, com.pelronex.lighting.border.light.live.wallpaper.R.attr.prefixText, com.pelronex.lighting.border.light.live.wallpaper.R.attr.prefixTextAppearance, com.pelronex.lighting.border.light.live.wallpaper.R.attr.prefixTextColor, com.pelronex.lighting.border.light.live.wallpaper.R.attr.shapeAppearance, com.pelronex.lighting.border.light.live.wallpaper.R.attr.shapeAppearanceOverlay, com.pelronex.lighting.border.light.live.wallpaper.R.attr.startIconCheckable, com.pelronex.lighting.border.light.live.wallpaper.R.attr.startIconContentDescription, com.pelronex.lighting.border.light.live.wallpaper.R.attr.startIconDrawable, com.pelronex.lighting.border.light.live.wallpaper.R.attr.startIconTint, com.pelronex.lighting.border.light.live.wallpaper.R.attr.startIconTintMode, com.pelronex.lighting.border.light.live.wallpaper.R.attr.suffixText, com.pelronex.lighting.border.light.live.wallpaper.R.attr.suffixTextAppearance, com.pelronex.lighting.border.light.live.wallpaper.R.attr.suffixTextColor};
    public static final int[] textAppearanceEnforceAttrs = {android.R.attr.textAppearance, com.pelronex.lighting.border.light.live.wallpaper.R.attr.enforceMaterialTheme, com.pelronex.lighting.border.light.live.wallpaper.R.attr.enforceTextAppearance};

	public ThemeAttributes() {}

	@Override
	public Resource transcode(Resource input, Options config) {
		// asReadOnlyBuffer gives a view that shares the decoder's content but has its own
		// position, limit and mark. Reading through it leaves the decoder's buffer position
		// untouched. The view starts with the source's current position and limit.
		ByteBuffer buffer = ((GifDrawable) input.get()).getBuffer().asReadOnlyBuffer();
		// read for its side effect of initializing the helper class
		AtomicReference bufferRef = BufferUtils.bufferRef;
		BufferUtils.ArrayView arrayView;
		// array() throws for a read-only buffer and for one without an accessible array, so both
		// checks must come before it. A read-only buffer never reports hasArray() as true, and
		// such a buffer takes the copy branch.
		if (!buffer.isReadOnly() && buffer.hasArray()) {
			byte[] array = buffer.array();
			// arrayOffset is where this buffer's index 0 sits inside the backing array; it is
			// nonzero when the buffer is a slice of a larger array.
			int arrayOffset = buffer.arrayOffset();
			int limit = buffer.limit();
			arrayView = new BufferUtils.ArrayView(array, arrayOffset, limit);
		} else {
			arrayView = null;
		}
		byte[] bytes;
		// the backing array is used directly only when it holds exactly the buffer's content
		if (arrayView != null && arrayView.offset == 0 && arrayView.limit == arrayView.data.length) {
			// The backing array is handed out as is, not copied, so later writes to the decoder's
			// data would show through the returned resource.
			bytes = buffer.array();
		} else {
			// A second view keeps the position change below from moving buffer's position.
			ByteBuffer copySource = buffer.asReadOnlyBuffer();
			// The copy takes everything from index 0 up to limit, whatever the current position
			// was. With position 40 and limit 100, the result has 100 bytes, the first 40
			// included. Bytes between limit and capacity are left out.
			bytes = new byte[copySource.limit()];
			((Buffer) copySource).position(0);
			// This fills the whole array, so exactly limit bytes are read. After position 0, limit
			// bytes always remain, so get cannot run short here.
			copySource.get(bytes);
		}
		return new BytesResource(bytes);
	}

	@Override
	public Object getConfiguredValue() {
		// read for its side effect of initializing the holder class
		ConfigState state = ConfigHolder.current;
		// The value is converted to int and then boxed again for the Object return, so callers
		// always receive an Integer.
		return (int) FlagValues.valueSupplier.get().getValue();
	}

	// the argument is not used
	public ThemeAttributes(Dependency dependency) {}
}
