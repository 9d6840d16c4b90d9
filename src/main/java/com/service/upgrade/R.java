package com.service.upgrade;

public final class R {

  public static final class anim {}

  public static final class animator {}

  public static final class attr {}

  public static final class bool {}

  public static final class color {}

  public static final class dimen {}

  public static final class drawable {}

  public static final class id {}

  public static final class integer {}

  public static final class interpolator {}

  public static final class layout {}

  public static final class plurals {}

  public static final class string {}

  public static final class style {}

  public static final class styleable {

    public static final int[] ActionBar = new int[] {
      0x7f040051,
      0x7f040058,
      0x7f040059,
      0x7f040113,
      0x7f040114,
      0x7f040115,
      0x7f040116,
      0x7f040117,
      0x7f040118,
      0x7f040146,
      0x7f04015e,
      0x7f04015f,
      0x7f040180,
      0x7f0401dc,
      0x7f0401e2,
      0x7f0401eb,
      0x7f0401ec,
      0x7f0401ef,
      0x7f0401fa,
      0x7f04020d,
      0x7f04036b,
      0x7f0403be,
      0x7f0403e9,
      0x7f0403f1,
      0x7f0403f2,
      0x7f0404d7,
      0x7f0404da,
      0x7f04053c,
      0x7f040546
    };
    public static final int[] ActionBarLayout = new int[] {
      0x010100b3
    };
    public static final int[] ActionMenuItemView = new int[] {
      0x0101013f
    };
    public static final int[] ActionMenuView = new int[] {

    };
    public static final int[] ActionMode = new int[] {
      0x7f040051,
      0x7f040058,
      0x7f0400e8,
      0x7f0401dc,
      0x7f0404da,
      0x7f040546
    };
    public static final int[] ActivityChooserView = new int[] {
      0x7f040193,
      0x7f0401fb
    };
    public static final int[] AlertDialog = new int[] {
      0x010100f2,
      0x7f0400a0,
      0x7f0400a1,
      0x7f040360,
      0x7f040361,
      0x7f0403b7,
      0x7f040451,
      0x7f040453
    };
    public static final int[] AnimatedStateListDrawableCompat = new int[] {
      0x0101011c,
      0x01010194,
      0x01010195,
      0x01010196,
      0x0101030c,
      0x0101030d
    };
    public static final int[] AnimatedStateListDrawableItem = new int[] {
      0x010100d0,
      0x01010199
    };
    public static final int[] AnimatedStateListDrawableTransition = new int[] {
      0x01010199,
      0x01010449,
      0x0101044a,
      0x0101044b
    };
    public static final int[] AppBarLayout = new int[] {
      0x010100d4,
      0x0101048f,
      0x01010540,
      0x7f040180,
      0x7f040197,
      0x7f040354,
      0x7f040355,
      0x7f0404b1
    };
    public static final int[] AppBarLayoutStates = new int[] {
      0x7f0404ab,
      0x7f0404ac,
      0x7f0404ae,
      0x7f0404af
    };
    public static final int[] AppBarLayout_Layout = new int[] {
      0x7f04034f,
      0x7f040350
    };
    public static final int[] AppCompatImageView = new int[] {
      0x01010119,
      0x7f040460,
      0x7f040537,
      0x7f040538
    };
    public static final int[] AppCompatSeekBar = new int[] {
      0x01010142,
      0x7f040534,
      0x7f040535,
      0x7f040536
    };
    public static final int[] AppCompatTextHelper = new int[] {
      0x01010034,
      0x0101016d,
      0x0101016e,
      0x0101016f,
      0x01010170,
      0x01010392,
      0x01010393
    };
    public static final int[] AppCompatTextView = new int[] {
      0x01010034,
      0x7f04004b,
      0x7f04004c,
      0x7f04004d,
      0x7f04004e,
      0x7f04004f,
      0x7f04016f,
      0x7f040170,
      0x7f040172,
      0x7f040173,
      0x7f040175,
      0x7f040176,
      0x7f040177,
      0x7f040178,
      0x7f0401ad,
      0x7f0401c4,
      0x7f0401cd,
      0x7f04030f,
      0x7f040359,
      0x7f040506,
      0x7f040524
    };
    public static final int[] AppCompatTheme = new int[] {
      0x01010057,
      0x010100ae,
      0x7f040006,
      0x7f040007,
      0x7f040008,
      0x7f040009,
      0x7f04000a,
      0x7f04000b,
      0x7f04000c,
      0x7f04000d,
      0x7f04000e,
      0x7f04000f,
      0x7f040010,
      0x7f040011,
      0x7f040012,
      0x7f040014,
      0x7f040015,
      0x7f040016,
      0x7f040017,
      0x7f040018,
      0x7f040019,
      0x7f04001a,
      0x7f04001b,
      0x7f04001c,
      0x7f04001d,
      0x7f04001e,
      0x7f04001f,
      0x7f040020,
      0x7f040021,
      0x7f040022,
      0x7f040023,
      0x7f040024,
      0x7f040025,
      0x7f040026,
      0x7f04002a,
      0x7f040035,
      0x7f040036,
      0x7f040037,
      0x7f040038,
      0x7f04004a,
      0x7f040088,
      0x7f040099,
      0x7f04009a,
      0x7f04009b,
      0x7f04009c,
      0x7f04009d,
      0x7f0400a2,
      0x7f0400a3,
      0x7f0400be,
      0x7f0400c5,
      0x7f0400f4,
      0x7f0400f5,
      0x7f0400f6,
      0x7f0400f7,
      0x7f0400f8,
      0x7f0400f9,
      0x7f0400fa,
      0x7f040101,
      0x7f040102,
      0x7f040108,
      0x7f040122,
      0x7f04015b,
      0x7f04015c,
      0x7f04015d,
      0x7f040160,
      0x7f040162,
      0x7f04017a,
      0x7f04017b,
      0x7f04017d,
      0x7f04017e,
      0x7f04017f,
      0x7f0401eb,
      0x7f0401f8,
      0x7f04035c,
      0x7f04035d,
      0x7f04035e,
      0x7f04035f,
      0x7f040362,
      0x7f040363,
      0x7f040364,
      0x7f040365,
      0x7f040366,
      0x7f040367,
      0x7f040368,
      0x7f040369,
      0x7f04036a,
      0x7f0403d3,
      0x7f0403d4,
      0x7f0403d5,
      0x7f0403e8,
      0x7f0403ea,
      0x7f0403f5,
      0x7f0403f7,
      0x7f0403f8,
      0x7f0403f9,
      0x7f040440,
      0x7f040441,
      0x7f040442,
      0x7f040443,
      0x7f04045d,
      0x7f04045e,
      0x7f0404e5,
      0x7f040511,
      0x7f040513,
      0x7f040514,
      0x7f040515,
      0x7f040517,
      0x7f040518,
      0x7f040519,
      0x7f04051a,
      0x7f04051e,
      0x7f04051f,
      0x7f040548,
      0x7f040549,
      0x7f04054a,
      0x7f04054b,
      0x7f04056c,
      0x7f040583,
      0x7f040584,
      0x7f040585,
      0x7f040586,
      0x7f040587,
      0x7f040588,
      0x7f040589,
      0x7f04058a,
      0x7f04058b,
      0x7f04058c
    };
    public static final int[] Badge = new int[] {
      0x7f040052,
      0x7f04005c,
      0x7f04005e,
      0x7f0401ed,
      0x7f040396,
      0x7f0403c1,
      0x7f04056a
    };
    public static final int[] BottomAppBar = new int[] {
      0x7f04005a,
      0x7f040180,
      0x7f0401a1,
      0x7f0401a2,
      0x7f0401a3,
      0x7f0401a4,
      0x7f0401a5,
      0x7f0401e3,
      0x7f0403cc,
      0x7f0403ce,
      0x7f0403cf
    };
    public static final int[] BottomNavigationView = new int[] {
      0x7f04005a,
      0x7f040180,
      0x7f040205,
      0x7f040208,
      0x7f04020a,
      0x7f04020b,
      0x7f04020e,
      0x7f04021a,
      0x7f04021b,
      0x7f04021c,
      0x7f04030e,
      0x7f0403a0
    };
    public static final int[] BottomSheetBehavior_Layout = new int[] {
      0x01010440,
      0x7f04005a,
      0x7f040077,
      0x7f040078,
      0x7f040079,
      0x7f04007a,
      0x7f04007b,
      0x7f04007d,
      0x7f04007e,
      0x7f04007f,
      0x7f0401d5,
      0x7f040445,
      0x7f040448
    };
    public static final int[] ButtonBarLayout = new int[] {
      0x7f040039
    };
    public static final int[] CardView = new int[] {
      0x0101013f,
      0x01010140,
      0x7f0400b5,
      0x7f0400b6,
      0x7f0400b7,
      0x7f0400b9,
      0x7f0400ba,
      0x7f0400bb,
      0x7f040119,
      0x7f04011a,
      0x7f04011b,
      0x7f04011c,
      0x7f04011d
    };
    public static final int[] Chip = new int[] {
      0x01010034,
      0x01010098,
      0x010100ab,
      0x0101011f,
      0x0101014f,
      0x010101e5,
      0x7f0400c1,
      0x7f0400c2,
      0x7f0400c3,
      0x7f0400c4,
      0x7f0400c6,
      0x7f0400c7,
      0x7f0400c8,
      0x7f0400ca,
      0x7f0400cb,
      0x7f0400cc,
      0x7f0400cd,
      0x7f0400ce,
      0x7f0400cf,
      0x7f0400d0,
      0x7f0400d5,
      0x7f0400d6,
      0x7f0400d7,
      0x7f0400d9,
      0x7f0400e1,
      0x7f0400e2,
      0x7f0400e3,
      0x7f0400e4,
      0x7f0400e5,
      0x7f0400e6,
      0x7f0400e7,
      0x7f04018b,
      0x7f0401e1,
      0x7f0401f0,
      0x7f0401f4,
      0x7f040407,
      0x7f040445,
      0x7f040448,
      0x7f04044e,
      0x7f040520,
      0x7f040526
    };
    public static final int[] ChipGroup = new int[] {
      0x7f0400c0,
      0x7f0400d1,
      0x7f0400d2,
      0x7f0400d3,
      0x7f040444,
      0x7f040454,
      0x7f040455
    };
    public static final int[] CollapsingToolbarLayout = new int[] {
      0x7f0400f1,
      0x7f0400f2,
      0x7f04011e,
      0x7f040198,
      0x7f040199,
      0x7f04019a,
      0x7f04019b,
      0x7f04019c,
      0x7f04019d,
      0x7f04019e,
      0x7f04039a,
      0x7f04043b,
      0x7f04043d,
      0x7f0404b2,
      0x7f04053c,
      0x7f04053d,
      0x7f040547
    };
    public static final int[] CollapsingToolbarLayout_Layout = new int[] {
      0x7f040317,
      0x7f040318
    };
    public static final int[] ColorStateListItem = new int[] {
      0x010101a5,
      0x0101031f,
      0x7f04003a
    };
    public static final int[] CompoundButton = new int[] {
      0x01010107,
      0x7f04009e,
      0x7f0400a4,
      0x7f0400a5
    };
    public static final int[] CoordinatorLayout = new int[] {
      0x7f040294,
      0x7f0404b0
    };
    public static final int[] CoordinatorLayout_Layout = new int[] {
      0x010100b3,
      0x7f040314,
      0x7f040315,
      0x7f040316,
      0x7f040343,
      0x7f04034c,
      0x7f04034d
    };
    public static final int[] DrawerArrowToggle = new int[] {
      0x7f040047,
      0x7f040048,
      0x7f040071,
      0x7f0400f3,
      0x7f040174,
      0x7f0401d4,
      0x7f04045c,
      0x7f04052a
    };
    public static final int[] ExtendedFloatingActionButton = new int[] {
      0x7f040180,
      0x7f04019f,
      0x7f0401e1,
      0x7f04044e,
      0x7f040452
    };
    public static final int[] ExtendedFloatingActionButton_Behavior_Layout = new int[] {
      0x7f040075,
      0x7f040076
    };
    public static final int[] FloatingActionButton = new int[] {
      0x0101000e,
      0x7f04005a,
      0x7f04005b,
      0x7f040087,
      0x7f040180,
      0x7f04018b,
      0x7f0401a6,
      0x7f0401a7,
      0x7f0401e1,
      0x7f0401ee,
      0x7f040399,
      0x7f0403f0,
      0x7f040407,
      0x7f040445,
      0x7f040448,
      0x7f04044e,
      0x7f040564
    };
    public static final int[] FloatingActionButton_Behavior_Layout = new int[] {
      0x7f040075
    };
    public static final int[] FlowLayout = new int[] {
      0x7f040216,
      0x7f04035a
    };
    public static final int[] FontFamily = new int[] {
      0x7f0401c5,
      0x7f0401c6,
      0x7f0401c7,
      0x7f0401c8,
      0x7f0401c9,
      0x7f0401ca,
      0x7f0401cb
    };
    public static final int[] FontFamilyFont = new int[] {
      0x01010532,
      0x01010533,
      0x0101053f,
      0x0101056f,
      0x01010570,
      0x7f0401c2,
      0x7f0401cc,
      0x7f0401cd,
      0x7f0401ce,
      0x7f040560
    };
    public static final int[] ForegroundLinearLayout = new int[] {
      0x01010109,
      0x01010200,
      0x7f0401d0
    };
    public static final int[] GradientColor = new int[] {
      0x0101019d,
      0x0101019e,
      0x010101a1,
      0x010101a2,
      0x010101a3,
      0x010101a4,
      0x01010201,
      0x0101020b,
      0x01010510,
      0x01010511,
      0x01010512,
      0x01010513
    };
    public static final int[] GradientColorItem = new int[] {
      0x010101a5,
      0x01010514
    };
    public static final int[] LinearLayoutCompat = new int[] {
      0x010100af,
      0x010100c4,
      0x01010126,
      0x01010127,
      0x01010128,
      0x7f04015f,
      0x7f040161,
      0x7f04039f,
      0x7f04044d
    };
    public static final int[] LinearLayoutCompat_Layout = new int[] {
      0x010100b3,
      0x010100f4,
      0x010100f5,
      0x01010181
    };
    public static final int[] ListPopupWindow = new int[] {
      0x010102ac,
      0x010102ad
    };
    public static final int[] MaterialAlertDialog = new int[] {
      0x7f040053,
      0x7f040054,
      0x7f040055,
      0x7f040056
    };
    public static final int[] MaterialAlertDialogTheme = new int[] {
      0x7f04037f,
      0x7f040380,
      0x7f040381,
      0x7f040382,
      0x7f040383
    };
    public static final int[] MaterialButton = new int[] {
      0x010100d4,
      0x010101b7,
      0x010101b8,
      0x010101b9,
      0x010101ba,
      0x010101e5,
      0x7f04005a,
      0x7f04005b,
      0x7f040129,
      0x7f040180,
      0x7f0401ef,
      0x7f0401f1,
      0x7f0401f2,
      0x7f0401f3,
      0x7f0401f5,
      0x7f0401f6,
      0x7f040407,
      0x7f040445,
      0x7f040448,
      0x7f0404d1,
      0x7f0404d2
    };
    public static final int[] MaterialButtonToggleGroup = new int[] {
      0x7f0400bf,
      0x7f040444,
      0x7f040455
    };
    public static final int[] MaterialCalendar = new int[] {
      0x0101020d,
      0x7f040150,
      0x7f040151,
      0x7f040152,
      0x7f040153,
      0x7f0403f6,
      0x7f04058e,
      0x7f04058f,
      0x7f040590
    };
    public static final int[] MaterialCalendarItem = new int[] {
      0x010101b7,
      0x010101b8,
      0x010101b9,
      0x010101ba,
      0x7f040206,
      0x7f04020f,
      0x7f040210,
      0x7f040217,
      0x7f040218,
      0x7f04021c
    };
    public static final int[] MaterialCardView = new int[] {
      0x010101e5,
      0x7f0400b8,
      0x7f0400c1,
      0x7f0400c3,
      0x7f040407,
      0x7f040445,
      0x7f040448,
      0x7f0404ad,
      0x7f0404d1,
      0x7f0404d2
    };
    public static final int[] MaterialCheckBox = new int[] {
      0x7f0400a4,
      0x7f040565
    };
    public static final int[] MaterialRadioButton = new int[] {
      0x7f0400a4,
      0x7f040565
    };
    public static final int[] MaterialShape = new int[] {
      0x7f040445,
      0x7f040448
    };
    public static final int[] MaterialTextAppearance = new int[] {
      0x0101057f,
      0x7f040359
    };
    public static final int[] MaterialTextView = new int[] {
      0x01010034,
      0x0101057f,
      0x7f040359
    };
    public static final int[] MenuGroup = new int[] {
      0x0101000e,
      0x010100d0,
      0x01010194,
      0x010101de,
      0x010101df,
      0x010101e0
    };
    public static final int[] MenuItem = new int[] {
      0x01010002,
      0x0101000e,
      0x010100d0,
      0x01010106,
      0x01010194,
      0x010101de,
      0x010101df,
      0x010101e1,
      0x010101e2,
      0x010101e3,
      0x010101e4,
      0x010101e5,
      0x0101026f,
      0x7f040013,
      0x7f040027,
      0x7f040029,
      0x7f04003b,
      0x7f040112,
      0x7f0401f5,
      0x7f0401f6,
      0x7f0403c2,
      0x7f04044c,
      0x7f04054d
    };
    public static final int[] MenuView = new int[] {
      0x010100ae,
      0x0101012c,
      0x0101012d,
      0x0101012e,
      0x0101012f,
      0x01010130,
      0x01010131,
      0x7f0403ef,
      0x7f0404d5
    };
    public static final int[] NavigationView = new int[] {
      0x010100d4,
      0x010100dd,
      0x0101011f,
      0x7f040180,
      0x7f0401db,
      0x7f040205,
      0x7f040207,
      0x7f040209,
      0x7f04020a,
      0x7f04020b,
      0x7f04020c,
      0x7f04020f,
      0x7f040210,
      0x7f040211,
      0x7f040212,
      0x7f040213,
      0x7f040214,
      0x7f040215,
      0x7f040219,
      0x7f04021c,
      0x7f0403a0
    };
    public static final int[] PopupWindow = new int[] {
      0x01010176,
      0x010102c9,
      0x7f0403c9
    };
    public static final int[] PopupWindowBackgroundState = new int[] {
      0x7f0404aa
    };
    public static final int[] RecycleListView = new int[] {
      0x7f0403cb,
      0x7f0403d1
    };
    public static final int[] RecyclerView = new int[] {
      0x010100c4,
      0x010100eb,
      0x010100f1,
      0x7f0401a8,
      0x7f0401a9,
      0x7f0401aa,
      0x7f0401ab,
      0x7f0401ac,
      0x7f040313,
      0x7f040406,
      0x7f04045b,
      0x7f0404a2
    };
    public static final int[] ScrimInsetsFrameLayout = new int[] {
      0x7f0401fc
    };
    public static final int[] ScrollingViewBehavior_Layout = new int[] {
      0x7f04007c
    };
    public static final int[] SearchView = new int[] {
      0x010100da,
      0x0101011f,
      0x01010220,
      0x01010264,
      0x7f0400e1,
      0x7f04010a,
      0x7f040155,
      0x7f0401d7,
      0x7f0401f7,
      0x7f040310,
      0x7f0403f3,
      0x7f0403f4,
      0x7f04043e,
      0x7f04043f,
      0x7f0404d6,
      0x7f0404de,
      0x7f04056e
    };
    public static final int[] ShapeAppearance = new int[] {
      0x7f040124,
      0x7f040125,
      0x7f040126,
      0x7f040127,
      0x7f040128,
      0x7f04012a,
      0x7f04012b,
      0x7f04012c,
      0x7f04012d,
      0x7f04012e
    };
    public static final int[] Snackbar = new int[] {
      0x7f040458,
      0x7f040459,
      0x7f04045a
    };
    public static final int[] SnackbarLayout = new int[] {
      0x0101011f,
      0x7f040028,
      0x7f040040,
      0x7f040057,
      0x7f04005a,
      0x7f04005b,
      0x7f040180,
      0x7f040394
    };
    public static final int[] Spinner = new int[] {
      0x010100b2,
      0x01010176,
      0x0101017b,
      0x01010262,
      0x7f0403e9
    };
    public static final int[] StateListDrawable = new int[] {
      0x0101011c,
      0x01010194,
      0x01010195,
      0x01010196,
      0x0101030c,
      0x0101030d
    };
    public static final int[] StateListDrawableItem = new int[] {
      0x01010199
    };
    public static final int[] SwitchCompat = new int[] {
      0x01010124,
      0x01010125,
      0x01010142,
      0x7f040450,
      0x7f04045f,
      0x7f0404e3,
      0x7f0404e4,
      0x7f0404e6,
      0x7f04052e,
      0x7f04052f,
      0x7f040530,
      0x7f040551,
      0x7f040556,
      0x7f040557
    };
    public static final int[] SwitchMaterial = new int[] {
      0x7f040565
    };
    public static final int[] TabItem = new int[] {
      0x01010002,
      0x010100f2,
      0x0101014f
    };
    public static final int[] TabLayout = new int[] {
      0x7f0404e7,
      0x7f0404e8,
      0x7f0404e9,
      0x7f0404ea,
      0x7f0404eb,
      0x7f0404ec,
      0x7f0404ed,
      0x7f0404ee,
      0x7f0404ef,
      0x7f0404f0,
      0x7f0404f1,
      0x7f0404f2,
      0x7f0404f3,
      0x7f0404f4,
      0x7f0404f5,
      0x7f0404f6,
      0x7f0404f7,
      0x7f0404f8,
      0x7f0404f9,
      0x7f0404fa,
      0x7f0404fb,
      0x7f0404fc,
      0x7f0404fe,
      0x7f0404ff,
      0x7f040500
    };
    public static final int[] TextAppearance = new int[] {
      0x01010095,
      0x01010096,
      0x01010097,
      0x01010098,
      0x0101009a,
      0x0101009b,
      0x01010161,
      0x01010162,
      0x01010163,
      0x01010164,
      0x010103ac,
      0x01010585,
      0x7f0401c4,
      0x7f0401cd,
      0x7f040506,
      0x7f040524
    };
    public static final int[] TextInputLayout = new int[] {
      0x0101000e,
      0x0101009a,
      0x01010150,
      0x7f04008d,
      0x7f04008e,
      0x7f04008f,
      0x7f040090,
      0x7f040091,
      0x7f040092,
      0x7f040093,
      0x7f040094,
      0x7f040095,
      0x7f040096,
      0x7f040097,
      0x7f04012f,
      0x7f040130,
      0x7f040131,
      0x7f040132,
      0x7f040133,
      0x7f040134,
      0x7f040183,
      0x7f040184,
      0x7f040185,
      0x7f040186,
      0x7f040187,
      0x7f040188,
      0x7f04018c,
      0x7f04018d,
      0x7f04018e,
      0x7f04018f,
      0x7f040190,
      0x7f040191,
      0x7f040192,
      0x7f0401dd,
      0x7f0401de,
      0x7f0401df,
      0x7f0401e0,
      0x7f0401e5,
      0x7f0401e7,
      0x7f0401e9,
      0x7f0401ea,
      0x7f0403d6,
      0x7f0403d7,
      0x7f0403d8,
      0x7f0403d9,
      0x7f0403da,
      0x7f0403e3,
      0x7f0403e4,
      0x7f0403e5,
      0x7f0403ec,
      0x7f0403ed,
      0x7f0403ee,
      0x7f040445,
      0x7f040448,
      0x7f0404a5,
      0x7f0404a6,
      0x7f0404a7,
      0x7f0404a8,
      0x7f0404a9,
      0x7f0404db,
      0x7f0404dc,
      0x7f0404dd
    };
    public static final int[] ThemeEnforcement = new int[] {
      0x01010034,
      0x7f040189,
      0x7f04018a
    };
    public static final int[] Toolbar = new int[] {
      0x010100af,
      0x01010140,
      0x7f04009f,
      0x7f0400e9,
      0x7f0400ee,
      0x7f040113,
      0x7f040114,
      0x7f040115,
      0x7f040116,
      0x7f040117,
      0x7f040118,
      0x7f04036b,
      0x7f04036c,
      0x7f040395,
      0x7f0403a0,
      0x7f0403bc,
      0x7f0403bd,
      0x7f0403e9,
      0x7f0404d7,
      0x7f0404d8,
      0x7f0404d9,
      0x7f04053c,
      0x7f04053e,
      0x7f04053f,
      0x7f040540,
      0x7f040541,
      0x7f040542,
      0x7f040543,
      0x7f040544,
      0x7f040545
    };
    public static final int[] View = new int[] {
      0x01010000,
      0x010100da,
      0x7f0403cd,
      0x7f0403d0,
      0x7f040528
    };
    public static final int[] ViewBackgroundHelper = new int[] {
      0x010100d4,
      0x7f04005a,
      0x7f04005b
    };
    public static final int[] ViewPager2 = new int[] {
      0x010100c4
    };
    public static final int[] ViewStubCompat = new int[] {
      0x010100d0,
      0x010100f2,
      0x010100f3
    };
  }

  public static final class xml {}
}
