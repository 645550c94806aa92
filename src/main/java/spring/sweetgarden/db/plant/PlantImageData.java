/*
 * Picks the set of image IDs used to draw one plant from a plant code, a growth-stage code, a view
 * code, a care flag and a dead flag. getImageArray first loads a base array from the
 * PlantImageArray held in pia, chosen by plant and stage, and then runs a second pass keyed on the
 * stage alone that rewrites slots 4 and 5 for the given view code. Where slot 5 is set, it is a
 * base number plus 0 or 1 taken from the care flag. The stage 5054350 branch records a position
 * code in _seed_position during the first pass, and the second pass reads that code, so the
 * instance carries state from one call to the next.
 */
package spring.sweetgarden.db.plant;

import spring.sweetgarden.R;

/**
 * Holds the sixty plant codes that callers pass into getImageArray, the position codes used for
 * stage 5054350, and the single lookup method. Because the lookup writes _seed_position and keeps
 * it between calls, each instance holds state. Two threads sharing one instance would therefore
 * share that position.
 */
public class PlantImageData
{
    // plant data
    public static final int P001_TULIPA_RED = 7010001;
    public static final int P002_COSMOS = 7020002; // 코스모스
    public static final int P003_PHARBITIS = 7030003; //나팔꽃
    public static final int P004_LILIUM = 7040004; //릴리움
    public static final int P005_NARCISSUS = 7050005; //수선화
    public static final int P006_FIRE = 7060006; //불꽃꽃
    public static final int P007_PULSATILLA = 7070007;
    public static final int P008_CATHARANTHUS = 7080008;
    public static final int P009_HIBISCUS = 7090009;
    public static final int P010_ALTHAEA = 7100010;
    public static final int P011_TRADESCANTIA = 7110011;
    public static final int P012_DAHLIA = 7120012;
    public static final int P013_ANTHURIUM = 7130013; //안쓰리움
    public static final int P014_BEGONIA = 7140014; //베고니아
    public static final int P015_CURCUMA = 7150015; // 강황
    public static final int P016_OPUIM = 7160016; //아편
    public static final int P017_ECHINOPS = 7170017;
    public static final int P018_WATER = 7180018;
    public static final int P019_CARHAMUS = 7190019;  //커카무스
    public static final int P020_ZANTEDESCHIA = 7200020; //잔타데스키아
    public static final int P021_EXACUM = 7210021; // 이그잭텀
    public static final int P022_HEMEROCALLIS = 7220022; //헤메로라이아
    public static final int P023_LONGIFLORUM = 7230023; //롱기프로롬
    public static final int P024_ROSE = 7240024; //장미꽃
    public static final int P025_ECHINACEA = 7250025; //에키네샤
    public static final int P026_STEPHANTIS = 7260026;  //스테파니아
    public static final int P027_NELUMBO = 7270027; //넬룸비오
    public static final int P028_CONVALLARIA = 7280028; //콘발라리아
    public static final int P029_GOMPHRENA = 7290029;
    public static final int P030_VOLCANO = 7300030;
    public static final int P031_IRIS = 7310031;  // 붓꽃
    public static final int P032_CYCLAMEN = 7320032;
    public static final int P033_BRUNFELSIA = 7330033;
    public static final int P034_CAMELLIA = 7340034;
    public static final int P035_DICENTRA = 7350035;
    public static final int P036_CLEMATIS = 7360036;

    /**
     * From this point the middle digits start again at 725, so P037 is 7250037 and P025 is
     * 7250025. The two codes still differ because their last three digits differ, and that
     * difference keeps the case labels in getImageArray distinct. Any arithmetic that reads the
     * middle digits alone would confuse plants in this block with plants in the first block.
     */
    public static final int P037_EPIPHYLLUM = 7250037; // 에큅힐럼
    public static final int P038_PHYLLOCACTUS = 7260038; // 필로캑터스
    public static final int P039_OPTUNIA = 7270039; // 오푼시아
    public static final int P040_HEDGE = 7280040;
    public static final int P041_PARODIA = 7290041; // 파로디아
    public static final int P042_MIRRA = 7300042; // 미라
    public static final int P043_CEREUS = 7310043;
    public static final int P044_CENTURY = 7320044; // 센추리
    public static final int P045_MINI = 7330045; // 미니선인장
    public static final int P046_MACHO = 7340046;
    public static final int P047_GYMNOCALYCIUM = 7350047;
    public static final int P048_PHARAOH = 7360048; // 파라오

    /**
     * This third block starts the middle digits at 725 again, so P049 is 7250049, which sits next
     * to 7250037 and 7250025. The codes stay distinct only through their last three digits. Plants
     * P049 to P060 load their seed, bud and large-bud arrays from the Type_5 methods.
     */
    public static final int P049_DIONAEA = 7250049;
    public static final int P050_BOUGAIN = 7260050;
    public static final int P051_ORNITHOGALUM = 7270051;
    public static final int P052_SAINTPAULIA = 7280052;
    public static final int P053_KOREAN = 7290053;
    public static final int P054_ICE = 7300054;
    public static final int P055_THUNBERGIA = 7310055;
    public static final int P056_FUCHSIA = 7320056;
    public static final int P057_BORAGE = 7330057;
    public static final int P058_LAVENDER = 7340058;
    public static final int P059_LOBELIA = 7350059;
    public static final int P060_BALSAM = 7360060;

    // image array choose algorithm data
    private PlantImageArray pia = new PlantImageArray(); // 식물 이미지 배열을 받아오는 클래스
    /**
     * The value stays 0 until a call reaches stage 5054350 for a listed plant. A value of 0
     * matches no case in the stage-5054350 pass below, so that pass then leaves slots 4 and 5 as
     * loaded. The field is overwritten only in the stage-5054350 branches of the plant switch, and
     * it is read only in the stage-5054350 branch of the second pass.
     */
    private int _seed_position = 0; // 5단계 이미지의 위치 - 식물마다 공통되는 위치 중 하나로 지정하며, 호출 사이에 유지된다.

    // 5단계 이미지의 위치 코드
    private final int TOP_LEFT_LEAF = 334010;
    /**
     * These codes are private final ints set from literals, so Java treats them as constants, and
     * that is why they can serve as case labels when the code switches on _seed_position. The
     * values must stay distinct from one another. A new position needs a constant here, an
     * assignment in some plant's 5054350 case, and a matching case in the second pass, or slot 5
     * keeps whatever the G5 array held.
     */
    private final int TOP_RIGHT_LEAF = 334020;
    private final int CENTER_LEFT_LEAF = 334030;
    private final int CENTER_RIGHT_LEAF = 334040;
    private final int BOTTOM_LEFT_LEAF = 334050;
    private final int BOTTOM_RIGHT_LEAF = 334060;
    private final int BOTTOM_MORE_LEFT_LEAF = 334065;
    private final int BOTTOM_LEFT_LEAF_FRONT = 334070;
    private final int BOTTOM_RIGHT_LEAF_FRONT = 334080;
    private final int BOTTOM_MORE_LEFT_LEAF_FRONT = 334090;
    private final int BOTTOM_MORE_RIGHT_LEAF_FRONT = 334100;
    private final int TOP_LEAF_LEFT_LEAF = 334200;
    private final int TOP_LEAF_RIGHT = 334300;

    /**
     * Builds the image-ID array for one plant. The flow runs in a fixed order: choose iMoode from
     * bIsGood, run the plant switch, then either return the dead array or run the stage pass on
     * the chosen array. The plant switch must run first, because the stage pass adjusts slot 4
     * relative to the loaded value and reads the _seed_position that the plant switch just set.
     * Unknown plant or stage codes produce no branch in the plant switch. An unknown stage code
     * also skips the second pass, so the call returns ten zeros.
     */
    public int[] getImageArray(int plantCde, int iStageCde, int iViewCde, boolean bIsGood, boolean bDead)
    {
        /*
         결과로 반환할 식물 이미지 배열을 10개로 구성 했는데,
         식물의 ID, 성장 단계, 상태 코드, 관리 상태를 통해서 배열을 결정한다.
        */
        int[] _imgAr = new int[10];
        // Worked example: bIsGood true gives 0, and bIsGood false gives 1. With view 331503 for
        // P001 at stage 5054360, slot 5 then becomes 2131296518 or 2131296519. Every slot-5
        // assignment below adds this same offset, so each view uses a pair of neighbouring IDs,
        // with the lower one for good care.
        int iMoode = (bIsGood == true) ? 0: 1; // 관리 상태에 따라 5번 칸의 이미지 ID에 더하는 값
        // The outer switch selects the plant, and each plant case holds a switch on the six stage
        // codes 5054310 to 5054360. Every plant case ends with break, so control never falls
        // through into the next plant. The first three stages load one of five shared array
        // families, chosen in blocks of twelve plants. The last three stages load arrays specific
        // to the plant.
        switch(plantCde)
        {
            // P001 shows the six-stage pattern that every plant case below repeats: shared Type
            // arrays for the first three stages, per-plant G4, G5 and G6 arrays, a position code
            // at G5, and slot-5 overrides for six view codes at G6.
            case P001_TULIPA_RED:
                // A stage code outside 5054310 to 5054360 matches nothing here. _imgAr then stays
                // at the ten zeros allocated above, and because the stage pass after the switch
                // also tests only these six codes, those zeros are returned.
                switch (iStageCde)
                {
                    // Stage 5054310 loads the seed array. Plants P001 to P012 all load Type_1
                    // here. The stage pass later replaces slots 4 and 5 of this array for every
                    // listed view code, so only the other slots of the seed array show through
                    // unchanged.
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_1();
                        break;
                    // Stage 5054320 shares the Type_1 bud array across P001 to P012. In the stage
                    // pass, the 5054320 branch overwrites slot 4 and sets slot 5 from the
                    // 2131296286 to 2131296293 range.
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_1();
                        break;
                    // Stage 5054330 shares the Type_1 large-bud array. Its slot 5 is later set
                    // from the 2131296294 to 2131296301 range, and it follows the same view layout
                    // as the bud stage.
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_1();
                        break;
                    // Stage 5054340 is the first per-plant array. The stage pass still sets slot 4
                    // to one of the p001_g4_face drawables, whatever the plant is, so the face in
                    // slot 4 does not vary by plant at this stage.
                    case 5054340:
                        _imgAr = pia.imgAr_P001_G4();
                        break;
                    // Stage 5054350 loads the plant's G5 array and also records where the plant's
                    // leaf sits. The stage pass picks slot 5 from that position rather than from
                    // the plant code, so plants that share a position share their slot-5 IDs at
                    // this stage.
                    case 5054350:
                        _imgAr = pia.imgAr_P001_G5();
                        // This assignment happens before the stage pass reads _seed_position,
                        // which keeps the position tied to the current plant. If a call passes a
                        // plant code not listed here, no assignment is made, and the stage pass
                        // then uses whatever position the last stage-5054350 call left behind.
                        _seed_position = CENTER_RIGHT_LEAF;
                        break;
                    // Stage 5054360 loads the G6 array. Unlike the other stages, slot 5 is
                    // overridden here inside the plant case, while the stage pass below only
                    // shifts slot 4. A view code not among the six listed keeps the slot 5 value
                    // that came from imgAr_P001_G6.
                    case 5054360:
                        _imgAr = pia.imgAr_P001_G6();
                        // The six view codes map to four distinct base IDs. 331506 reuses the pair
                        // for 331501, and 331507 reuses the pair for 331502. P001's bases fall in
                        // the eight consecutive IDs 2131296518 to 2131296525, two per view.
                        switch (iViewCde)
                        {
                            // Worked example: view 331501 with bIsGood true gives 2131296524, and
                            // with bIsGood false it gives 2131296525. These are the top two IDs of
                            // P001's block of eight.
                            case 331501: _imgAr[5] = 2131296524 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296522 + iMoode; break;
                            // 331503 takes the lowest pair of the block (2131296518 or
                            // 2131296519), and 331504 takes the next pair (2131296520 or
                            // 2131296521). Within this block the order is 331503, 331504, 331502,
                            // 331501, rising by two each time.
                            case 331503: _imgAr[5] = 2131296518 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296520 + iMoode; break;
                            // This uses the same base as 331501, so slot 5 for this view can only
                            // differ from 331501 through iMoode. Whatever sets the two views apart
                            // has to come from slot 4, which the stage pass shifts by +1 for this
                            // code.
                            case 331506: _imgAr[5] = 2131296524 + iMoode; break;
                            // This mirrors 331502's base. In the stage pass, slot 4 moves by +2
                            // for this code against -1 for 331502, which keeps the two views
                            // apart.
                            case 331507: _imgAr[5] = 2131296522 + iMoode; break;
                        }
                        break;
                }
                // The plant-level break hands control to the bDead check. The dead path discards
                // _imgAr, yet any _seed_position written above stays set for later calls.
                break;
            // P002 follows the P001 layout. Its G6 block is 2131296526 to 2131296533, exactly
            // eight above P001's, and each plant from P001 to P012 moves the block up by eight in
            // the same way.
            case P002_COSMOS:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_1();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_1();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_1();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P002_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P002_G5();
                        _seed_position = CENTER_RIGHT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P002_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296532 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296530 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296526 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296528 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296532 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296530 + iMoode; break;
                        }
                        break;
                }
                break;
            // P003 is the first plant in this group whose stage-5054350 position is
            // TOP_RIGHT_LEAF, so in the stage pass its slot 5 comes from the 2131296392 to
            // 2131296399 range. Its G6 block is 2131296534 to 2131296541.
            case P003_PHARBITIS:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_1();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_1();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_1();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P003_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P003_G5();
                        _seed_position = TOP_RIGHT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P003_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296540 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296538 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296534 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296536 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296540 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296538 + iMoode; break;
                        }
                        break;
                }
                break;
            // P004 also records TOP_RIGHT_LEAF at stage 5054350. Its G6 slot-5 block is 2131296542
            // to 2131296549, and P015, P019, P020 and P022 later reuse the same four bases.
            case P004_LILIUM:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_1();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_1();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_1();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P004_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P004_G5();
                        _seed_position = TOP_RIGHT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P004_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296548 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296546 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296542 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296544 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296548 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296546 + iMoode; break;
                        }
                        break;
                }
                break;
            // P005 records CENTER_RIGHT_LEAF, so at stage 5054350 slot 5 comes from 2131296376 to
            // 2131296383. Its G6 block, 2131296550 to 2131296557, is reused by P024.
            case P005_NARCISSUS:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_1();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_1();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_1();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P005_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P005_G5();
                        _seed_position = CENTER_RIGHT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P005_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296556 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296554 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296550 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296552 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296556 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296554 + iMoode; break;
                        }
                        break;
                }
                break;
            // P006's G6 block is 2131296558 to 2131296565. P013 and P017 use the same four bases,
            // so at stage 5054360 those three plants can differ only in the other slots of their
            // G6 arrays.
            case P006_FIRE:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_1();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_1();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_1();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P006_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P006_G5();
                        _seed_position = CENTER_RIGHT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P006_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296564 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296562 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296558 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296560 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296564 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296562 + iMoode; break;
                        }
                        break;
                }
                break;
            // P007 follows the same layout with CENTER_RIGHT_LEAF at stage 5054350. Its G6 slot-5
            // bases run from 2131296566 to 2131296572.
            case P007_PULSATILLA:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_1();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_1();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_1();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P007_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P007_G5();
                        _seed_position = CENTER_RIGHT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P007_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296572 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296570 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296566 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296568 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296572 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296570 + iMoode; break;
                        }
                        break;
                }
                break;
            // P008 uses CENTER_RIGHT_LEAF, and its G6 block is 2131296574 to 2131296581. Like the
            // plants around it, it depends on imgAr_P008_G6 returning an array with at least six
            // entries, because slot 5 is written right after the load.
            case P008_CATHARANTHUS:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_1();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_1();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_1();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P008_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P008_G5();
                        _seed_position = CENTER_RIGHT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P008_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296580 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296578 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296574 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296576 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296580 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296578 + iMoode; break;
                        }
                        break;
                }
                break;
            // P009 uses CENTER_RIGHT_LEAF, and its G6 block is 2131296582 to 2131296589. As with
            // every plant case, its G4 array only gets slot 4 and slot 5 replaced in the stage
            // pass.
            case P009_HIBISCUS:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_1();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_1();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_1();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P009_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P009_G5();
                        _seed_position = CENTER_RIGHT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P009_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296588 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296586 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296582 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296584 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296588 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296586 + iMoode; break;
                        }
                        break;
                }
                break;
            // P010's G6 block is 2131296590 to 2131296597, which P021 reuses. Its position at
            // stage 5054350 is CENTER_RIGHT_LEAF.
            case P010_ALTHAEA:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_1();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_1();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_1();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P010_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P010_G5();
                        _seed_position = CENTER_RIGHT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P010_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296596 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296594 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296590 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296592 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296596 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296594 + iMoode; break;
                        }
                        break;
                }
                break;
            // P011's G6 block is 2131296598 to 2131296605, which P016 reuses. P011 records
            // CENTER_RIGHT_LEAF, whereas P016 records CENTER_LEFT_LEAF, so the two plants share
            // slot-5 IDs only at stage 5054360.
            case P011_TRADESCANTIA:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_1();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_1();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_1();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P011_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P011_G5();
                        _seed_position = CENTER_RIGHT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P011_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296604 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296602 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296598 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296600 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296604 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296602 + iMoode; break;
                        }
                        break;
                }
                break;
            // P012 is the last plant to load the Type_1 seed, bud and large-bud arrays. Its G6
            // block, 2131296606 to 2131296613, is the highest in the first group.
            case P012_DAHLIA:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_1();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_1();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_1();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P012_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P012_G5();
                        // TOP_RIGHT_LEAF here makes P012 the third Type_1 plant to use it, after
                        // P003 and P004. The other nine Type_1 plants use CENTER_RIGHT_LEAF.
                        _seed_position = TOP_RIGHT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P012_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296612 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296610 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296606 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296608 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296612 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296610 + iMoode; break;
                        }
                        break;
                }
                break;
            // P013 starts the second group of twelve plants, P013 to P024, which load the Type_2
            // arrays for the first three stages. Their per-plant G6 slot-5 values reuse bases
            // already used by the first group.
            case P013_ANTHURIUM:
                switch (iStageCde)
                {
                    case 5054310:
                        // Only the array source changes from P001 to P012: the stage pass for
                        // 5054310 sets slots 4 and 5 exactly as it does for Type_1 plants, so the
                        // Type_2 seed array can differ from Type_1 only in its other slots.
                        _imgAr = pia.imgAr_Seed_Type_2();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_2();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_2();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P013_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P013_G5();
                        _seed_position = CENTER_RIGHT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P013_G6();
                        switch (iViewCde)
                        {
                            // These bases are P006's (2131296558 to 2131296565). Changing them
                            // here does not affect P006, because each plant case holds its own
                            // literals.
                            case 331501: _imgAr[5] = 2131296564 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296562 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296558 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296560 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296564 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296562 + iMoode; break;
                        }
                        break;
                }
                break;
            // P014 reuses P003's G6 block, 2131296534 to 2131296541, but records BOTTOM_LEFT_LEAF
            // at stage 5054350 rather than P003's TOP_RIGHT_LEAF.
            case P014_BEGONIA:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_2();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_2();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_2();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P014_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P014_G5();
                        // BOTTOM_LEFT_LEAF has different spacing in the stage pass: 331501 and
                        // 331502 sit at 2131296326 and 2131296324, twelve to fourteen above the
                        // 2131296312 used for 331503, instead of the even steps of two seen for
                        // the other positions.
                        _seed_position = BOTTOM_LEFT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P014_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296540 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296538 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296534 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296536 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296540 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296538 + iMoode; break;
                        }
                        break;
                }
                break;
            // P015 records TOP_RIGHT_LEAF and reuses P004's G6 block, 2131296542 to 2131296549, so
            // at stages 5054350 and 5054360 its slot 5 matches P004's for every view.
            case P015_CURCUMA:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_2();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_2();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_2();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P015_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P015_G5();
                        _seed_position = TOP_RIGHT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P015_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296548 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296546 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296542 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296544 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296548 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296546 + iMoode; break;
                        }
                        break;
                }
                break;
            // P016 reuses P011's G6 block, 2131296598 to 2131296605. It is the first plant to
            // record CENTER_LEFT_LEAF.
            case P016_OPUIM:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_2();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_2();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_2();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P016_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P016_G5();
                        // CENTER_LEFT_LEAF makes the stage pass use 2131296368 to 2131296375 for
                        // slot 5. P023 and P049 also record this position.
                        _seed_position = CENTER_LEFT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P016_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296604 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296602 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296598 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296600 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296604 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296602 + iMoode; break;
                        }
                        break;
                }
                break;
            // P017 shares P006's and P013's G6 block, 2131296558 to 2131296565, and records
            // TOP_RIGHT_LEAF, the same as P003.
            case P017_ECHINOPS:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_2();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_2();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_2();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P017_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P017_G5();
                        _seed_position = TOP_RIGHT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P017_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296564 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296562 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296558 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296560 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296564 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296562 + iMoode; break;
                        }
                        break;
                }
                break;
            // P018 is the only plant that records BOTTOM_RIGHT_LEAF_FRONT at stage 5054350, so it
            // is the only path into that branch of the stage pass.
            case P018_WATER:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_2();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_2();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_2();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P018_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P018_G5();
                        // With BOTTOM_RIGHT_LEAF_FRONT, the stage pass later sets slot 5 from
                        // 2131296332 to 2131296339.
                        _seed_position = BOTTOM_RIGHT_LEAF_FRONT;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P018_G6();
                        switch (iViewCde)
                        {
                            // P018's G6 bases differ in spacing from the first group: 331501 and
                            // 331502 use 2131296446 and 2131296444, while 331503 and 331504 drop
                            // to 2131296432 and 2131296434. Many later plants repeat exactly this
                            // set of four bases.
                            case 331501: _imgAr[5] = 2131296446 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296444 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296432 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296434 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296446 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296444 + iMoode; break;
                        }
                        break;
                }
                break;
            // P019 records CENTER_RIGHT_LEAF and reuses the 2131296542 block from P004. It differs
            // from P020 only in the arrays its G4, G5 and G6 methods return.
            case P019_CARHAMUS:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_2();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_2();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_2();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P019_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P019_G5();
                        _seed_position = CENTER_RIGHT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P019_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296548 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296546 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296542 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296544 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296548 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296546 + iMoode; break;
                        }
                        break;
                }
                break;
            // P020 matches P019 in both position and G6 bases. Any difference between the two at
            // stages 5054340 to 5054360 must therefore come from imgAr_P020_G4, G5 or G6.
            case P020_ZANTEDESCHIA:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_2();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_2();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_2();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P020_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P020_G5();
                        _seed_position = CENTER_RIGHT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P020_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296548 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296546 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296542 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296544 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296548 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296546 + iMoode; break;
                        }
                        break;
                }
                break;
            // P021 records CENTER_RIGHT_LEAF and reuses P010's G6 block, 2131296590 to 2131296597.
            case P021_EXACUM:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_2();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_2();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_2();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P021_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P021_G5();
                        _seed_position = CENTER_RIGHT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P021_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296596 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296594 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296590 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296592 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296596 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296594 + iMoode; break;
                        }
                        break;
                }
                break;
            // P022 records TOP_RIGHT_LEAF and is the fifth plant to use the 2131296542 G6 bases.
            case P022_HEMEROCALLIS:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_2();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_2();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_2();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P022_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P022_G5();
                        _seed_position = TOP_RIGHT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P022_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296548 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296546 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296542 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296544 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296548 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296546 + iMoode; break;
                        }
                        break;
                }
                break;
            // P023 records CENTER_LEFT_LEAF and reuses P001's G6 block, 2131296518 to 2131296525.
            case P023_LONGIFLORUM:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_2();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_2();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_2();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P023_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P023_G5();
                        _seed_position = CENTER_LEFT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P023_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296524 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296522 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296518 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296520 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296524 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296522 + iMoode; break;
                        }
                        break;
                }
                break;
            // P024 closes the Type_2 group. It records CENTER_RIGHT_LEAF and reuses P005's G6
            // block, 2131296550 to 2131296557.
            case P024_ROSE:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_2();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_2();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_2();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P024_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P024_G5();
                        _seed_position = CENTER_RIGHT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P024_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296556 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296554 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296550 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296552 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296556 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296554 + iMoode; break;
                        }
                        break;
                }
                break;
            // P025 starts the third group, P025 to P036, which load the Type_3 seed, bud and
            // large-bud arrays. From here on, the G6 bases lie below 2131296500.
            case P025_ECHINACEA:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_3();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_3();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_3();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P025_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P025_G5();
                        _seed_position = CENTER_RIGHT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P025_G6();
                        switch (iViewCde)
                        {
                            // Here the four bases are 2131296464, 466, 468 and 470, for views
                            // 331503, 331504, 331502 and 331501 respectively. P026, P028, P053,
                            // P054 and P055 share the same set.
                            case 331501: _imgAr[5] = 2131296470 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296468 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296464 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296466 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296470 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296468 + iMoode; break;
                        }
                        break;
                }
                break;
            // P026 shares P025's G6 bases but records BOTTOM_RIGHT_LEAF, which makes the stage
            // pass use 2131296328 to 2131296343 at stage 5054350.
            case P026_STEPHANTIS:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_3();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_3();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_3();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P026_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P026_G5();
                        _seed_position = BOTTOM_RIGHT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P026_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296470 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296468 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296464 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296466 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296470 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296468 + iMoode; break;
                        }
                        break;
                }
                break;
            // P027 records CENTER_RIGHT_LEAF and uses the 2131296432 to 2131296447 G6 bases first
            // seen for P018.
            case P027_NELUMBO:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_3();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_3();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_3();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P027_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P027_G5();
                        _seed_position = CENTER_RIGHT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P027_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296446 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296444 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296432 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296434 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296446 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296444 + iMoode; break;
                        }
                        break;
                }
                break;
            // P028 records BOTTOM_LEFT_LEAF and shares P025's 2131296464 to 2131296471 G6 bases.
            case P028_CONVALLARIA:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_3();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_3();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_3();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P028_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P028_G5();
                        _seed_position = BOTTOM_LEFT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P028_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296470 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296468 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296464 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296466 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296470 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296468 + iMoode; break;
                        }
                        break;
                }
                break;
            // P029 records BOTTOM_LEFT_LEAF and is the only plant that uses the G6 bases starting
            // at 2131296400.
            case P029_GOMPHRENA:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_3();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_3();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_3();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P029_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P029_G5();
                        _seed_position = BOTTOM_LEFT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P029_G6();
                        switch (iViewCde)
                        {
                            // The layout here is 2131296406 for 331501 and 331506, 404 for 331502
                            // and 331507, 400 for 331503 and 402 for 331504. Each base again takes
                            // +0 or +1 from iMoode.
                            case 331501: _imgAr[5] = 2131296406 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296404 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296400 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296402 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296406 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296404 + iMoode; break;
                        }
                        break;
                }
                break;
            // P030 records BOTTOM_LEFT_LEAF. Its G6 bases, 2131296448 to 2131296455, also appear
            // for P041.
            case P030_VOLCANO:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_3();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_3();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_3();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P030_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P030_G5();
                        _seed_position = BOTTOM_LEFT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P030_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296454 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296452 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296448 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296450 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296454 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296452 + iMoode; break;
                        }
                        break;
                }
                break;
            // P031 records BOTTOM_LEFT_LEAF and uses G6 bases 2131296408 to 2131296415, which P033
            // and P035 share.
            case P031_IRIS:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_3();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_3();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_3();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P031_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P031_G5();
                        _seed_position = BOTTOM_LEFT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P031_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296414 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296412 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296408 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296410 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296414 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296412 + iMoode; break;
                        }
                        break;
                }
                break;
            // P032 records BOTTOM_LEFT_LEAF and uses the 2131296432 to 2131296447 G6 bases.
            case P032_CYCLAMEN:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_3();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_3();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_3();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P032_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P032_G5();
                        _seed_position = BOTTOM_LEFT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P032_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296446 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296444 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296432 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296434 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296446 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296444 + iMoode; break;
                        }
                        break;
                }
                break;
            // P033 shares P031's G6 bases but records BOTTOM_RIGHT_LEAF.
            case P033_BRUNFELSIA:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_3();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_3();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_3();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P033_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P033_G5();
                        _seed_position = BOTTOM_RIGHT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P033_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296414 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296412 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296408 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296410 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296414 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296412 + iMoode; break;
                        }
                        break;
                }
                break;
            // P034 records BOTTOM_RIGHT_LEAF and uses G6 bases 2131296472 to 2131296479, which
            // P052 shares.
            case P034_CAMELLIA:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_3();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_3();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_3();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P034_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P034_G5();
                        _seed_position = BOTTOM_RIGHT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P034_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296478 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296476 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296472 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296474 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296478 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296476 + iMoode; break;
                        }
                        break;
                }
                break;
            // P035 shares P031's G6 bases and records TOP_RIGHT_LEAF.
            case P035_DICENTRA:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_3();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_3();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_3();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P035_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P035_G5();
                        _seed_position = TOP_RIGHT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P035_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296414 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296412 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296408 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296410 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296414 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296412 + iMoode; break;
                        }
                        break;
                }
                break;
            // P036 closes the Type_3 group. It records BOTTOM_LEFT_LEAF and uses G6 bases
            // 2131296456 to 2131296463, which P038 reuses.
            case P036_CLEMATIS:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_3();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_3();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_3();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P036_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P036_G5();
                        _seed_position = BOTTOM_LEFT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P036_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296462 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296460 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296456 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296458 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296462 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296460 + iMoode; break;
                        }
                        break;
                }
                break;
            // P037 starts the fourth group, P037 to P048, which load the Type_4 seed, bud and
            // large-bud arrays. Most plants in this group use the 2131296432 to 2131296447 G6
            // bases.
            case P037_EPIPHYLLUM:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_4();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_4();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_4();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P037_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P037_G5();
                        // P037 is the only plant that records BOTTOM_MORE_RIGHT_LEAF_FRONT. In the
                        // stage pass that position sets the same slot-5 values as
                        // BOTTOM_MORE_LEFT_LEAF_FRONT, so switching P037 between the two would not
                        // change slot 5.
                        _seed_position = BOTTOM_MORE_RIGHT_LEAF_FRONT;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P037_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296446 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296444 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296432 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296434 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296446 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296444 + iMoode; break;
                        }
                        break;
                }
                break;
            // P038 records BOTTOM_MORE_LEFT_LEAF_FRONT and reuses P036's G6 bases, 2131296456 to
            // 2131296463.
            case P038_PHYLLOCACTUS:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_4();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_4();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_4();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P038_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P038_G5();
                        _seed_position = BOTTOM_MORE_LEFT_LEAF_FRONT;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P038_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296462 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296460 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296456 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296458 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296462 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296460 + iMoode; break;
                        }
                        break;
                }
                break;
            // P039 records BOTTOM_MORE_LEFT_LEAF_FRONT and uses the 2131296432 to 2131296447 G6
            // bases.
            case P039_OPTUNIA:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_4();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_4();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_4();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P039_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P039_G5();
                        _seed_position = BOTTOM_MORE_LEFT_LEAF_FRONT;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P039_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296446 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296444 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296432 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296434 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296446 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296444 + iMoode; break;
                        }
                        break;
                }
                break;
            // P040 matches P039 in both its position and its G6 bases. Its G4, G5 and G6 arrays
            // are the only thing that sets it apart.
            case P040_HEDGE:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_4();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_4();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_4();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P040_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P040_G5();
                        _seed_position = BOTTOM_MORE_LEFT_LEAF_FRONT;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P040_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296446 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296444 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296432 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296434 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296446 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296444 + iMoode; break;
                        }
                        break;
                }
                break;
            // P041 records BOTTOM_MORE_LEFT_LEAF_FRONT and reuses P030's G6 bases, 2131296448 to
            // 2131296455.
            case P041_PARODIA:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_4();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_4();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_4();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P041_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P041_G5();
                        _seed_position = BOTTOM_MORE_LEFT_LEAF_FRONT;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P041_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296454 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296452 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296448 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296450 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296454 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296452 + iMoode; break;
                        }
                        break;
                }
                break;
            // P042 records BOTTOM_RIGHT_LEAF and uses the 2131296432 to 2131296447 G6 bases.
            case P042_MIRRA:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_4();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_4();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_4();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P042_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P042_G5();
                        _seed_position = BOTTOM_RIGHT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P042_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296446 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296444 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296432 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296434 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296446 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296444 + iMoode; break;
                        }
                        break;
                }
                break;
            // P043 records BOTTOM_LEFT_LEAF and uses the 2131296432 to 2131296447 G6 bases.
            case P043_CEREUS:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_4();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_4();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_4();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P043_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P043_G5();
                        _seed_position = BOTTOM_LEFT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P043_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296446 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296444 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296432 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296434 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296446 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296444 + iMoode; break;
                        }
                        break;
                }
                break;
            // P044 is the first plant to record BOTTOM_MORE_LEFT_LEAF, and it has its own G6
            // bases.
            case P044_CENTURY:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_4();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_4();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_4();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P044_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P044_G5();
                        // BOTTOM_MORE_LEFT_LEAF sends the stage pass to 2131296344 to 2131296359,
                        // using the same wider spacing as BOTTOM_LEFT_LEAF: 331501 sits fourteen
                        // above 331503.
                        _seed_position = BOTTOM_MORE_LEFT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P044_G6();
                        switch (iViewCde)
                        {
                            // P044's G6 bases are 2131296424 to 2131296431 in the evenly spaced
                            // layout: 331503, 331504, 331502 and 331501 take 424, 426, 428 and
                            // 430.
                            case 331501: _imgAr[5] = 2131296430 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296428 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296424 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296426 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296430 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296428 + iMoode; break;
                        }
                        break;
                }
                break;
            // P045 records BOTTOM_MORE_LEFT_LEAF and uses the 2131296432 to 2131296447 G6 bases.
            case P045_MINI:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_4();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_4();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_4();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P045_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P045_G5();
                        _seed_position = BOTTOM_MORE_LEFT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P045_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296446 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296444 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296432 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296434 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296446 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296444 + iMoode; break;
                        }
                        break;
                }
                break;
            // P046 matches P045 in both position and G6 bases.
            case P046_MACHO:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_4();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_4();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_4();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P046_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P046_G5();
                        _seed_position = BOTTOM_MORE_LEFT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P046_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296446 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296444 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296432 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296434 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296446 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296444 + iMoode; break;
                        }
                        break;
                }
                break;
            // P047 matches P045 and P046 in both position and G6 bases.
            case P047_GYMNOCALYCIUM:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_4();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_4();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_4();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P047_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P047_G5();
                        _seed_position = BOTTOM_MORE_LEFT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P047_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296446 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296444 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296432 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296434 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296446 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296444 + iMoode; break;
                        }
                        break;
                }
                break;
            // P048 closes the Type_4 group with BOTTOM_MORE_LEFT_LEAF and the 2131296432 to
            // 2131296447 G6 bases.
            case P048_PHARAOH:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_4();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_4();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_4();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P048_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P048_G5();
                        _seed_position = BOTTOM_MORE_LEFT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P048_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296446 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296444 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296432 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296434 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296446 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296444 + iMoode; break;
                        }
                        break;
                }
                break;
            // P049 starts the fifth group, P049 to P060, which load the Type_5 seed, bud and
            // large-bud arrays. P049 records CENTER_LEFT_LEAF.
            case P049_DIONAEA:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_5();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_5();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_5();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P049_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P049_G5();
                        _seed_position = CENTER_LEFT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P049_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296446 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296444 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296432 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296434 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296446 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296444 + iMoode; break;
                        }
                        break;
                }
                break;
            // P050 records TOP_RIGHT_LEAF and uses the 2131296432 to 2131296447 G6 bases.
            case P050_BOUGAIN:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_5();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_5();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_5();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P050_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P050_G5();
                        _seed_position = TOP_RIGHT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P050_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296446 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296444 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296432 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296434 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296446 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296444 + iMoode; break;
                        }
                        break;
                }
                break;
            // P051 is the only plant that records BOTTOM_LEFT_LEAF_FRONT.
            case P051_ORNITHOGALUM:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_5();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_5();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_5();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P051_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P051_G5();
                        // With BOTTOM_LEFT_LEAF_FRONT, the stage pass takes slot 5 from 2131296316
                        // to 2131296323, which is evenly spaced like the center and top positions.
                        _seed_position = BOTTOM_LEFT_LEAF_FRONT;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P051_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296446 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296444 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296432 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296434 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296446 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296444 + iMoode; break;
                        }
                        break;
                }
                break;
            // P052 records BOTTOM_RIGHT_LEAF and reuses P034's G6 bases, 2131296472 to 2131296479.
            case P052_SAINTPAULIA:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_5();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_5();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_5();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P052_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P052_G5();
                        _seed_position = BOTTOM_RIGHT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P052_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296478 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296476 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296472 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296474 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296478 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296476 + iMoode; break;
                        }
                        break;
                }
                break;
            // P053 records BOTTOM_RIGHT_LEAF and shares P025's G6 bases, 2131296464 to 2131296471.
            case P053_KOREAN:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_5();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_5();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_5();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P053_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P053_G5();
                        _seed_position = BOTTOM_RIGHT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P053_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296470 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296468 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296464 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296466 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296470 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296468 + iMoode; break;
                        }
                        break;
                }
                break;
            // P054 records BOTTOM_LEFT_LEAF and shares P025's G6 bases.
            case P054_ICE:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_5();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_5();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_5();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P054_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P054_G5();
                        _seed_position = BOTTOM_LEFT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P054_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296470 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296468 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296464 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296466 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296470 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296468 + iMoode; break;
                        }
                        break;
                }
                break;
            // P055 records BOTTOM_RIGHT_LEAF and shares P025's G6 bases, which makes it match P053
            // on both.
            case P055_THUNBERGIA:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_5();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_5();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_5();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P055_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P055_G5();
                        _seed_position = BOTTOM_RIGHT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P055_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296470 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296468 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296464 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296466 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296470 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296468 + iMoode; break;
                        }
                        break;
                }
                break;
            // P056 uses G6 bases 2131296488 to 2131296495. These are the same numbers that the
            // TOP_LEAF_LEFT_LEAF branch of the stage pass uses at stage 5054350.
            case P056_FUCHSIA:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_5();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_5();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_5();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P056_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P056_G5();
                        // P056 records TOP_LEAF_LEFT_LEAF, so its slot 5 at stage 5054350 equals
                        // its slot 5 at stage 5054360 for every listed view.
                        _seed_position = TOP_LEAF_LEFT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P056_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296494 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296492 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296488 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296490 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296494 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296492 + iMoode; break;
                        }
                        break;
                }
                break;
            // P057 also records TOP_LEAF_LEFT_LEAF, but it uses the 2131296432 to 2131296447 G6
            // bases, so its stage-5054350 and stage-5054360 slot-5 values differ.
            case P057_BORAGE:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_5();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_5();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_5();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P057_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P057_G5();
                        _seed_position = TOP_LEAF_LEFT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P057_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296446 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296444 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296432 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296434 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296446 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296444 + iMoode; break;
                        }
                        break;
                }
                break;
            // P058 uses G6 bases 2131296480 to 2131296487, which are the same numbers the
            // TOP_LEAF_RIGHT branch uses at stage 5054350.
            case P058_LAVENDER:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_5();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_5();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_5();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P058_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P058_G5();
                        // TOP_LEAF_RIGHT is recorded only by P058 and P060. For both plants, slot
                        // 5 is the same at stages 5054350 and 5054360.
                        _seed_position = TOP_LEAF_RIGHT;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P058_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296486 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296484 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296480 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296482 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296486 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296484 + iMoode; break;
                        }
                        break;
                }
                break;
            // P059 records BOTTOM_LEFT_LEAF and uses the 2131296432 to 2131296447 G6 bases.
            case P059_LOBELIA:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_5();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_5();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_5();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P059_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P059_G5();
                        _seed_position = BOTTOM_LEFT_LEAF;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P059_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296446 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296444 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296432 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296434 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296446 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296444 + iMoode; break;
                        }
                        break;
                }
                break;
            // P060 is the last plant case and matches P058 in both its position and its G6 bases.
            // A new plant needs its own code constant and its own case here, or the call returns
            // the zero array or a partly written one.
            case P060_BALSAM:
                switch (iStageCde)
                {
                    case 5054310:
                        _imgAr = pia.imgAr_Seed_Type_5();
                        break;
                    case 5054320:
                        _imgAr = pia.imgAr_Bud_Type_5();
                        break;
                    case 5054330:
                        _imgAr = pia.imgAr_BudBig_Type_5();
                        break;
                    case 5054340:
                        _imgAr = pia.imgAr_P060_G4();
                        break;
                    case 5054350:
                        _imgAr = pia.imgAr_P060_G5();
                        _seed_position = TOP_LEAF_RIGHT;
                        break;
                    case 5054360:
                        _imgAr = pia.imgAr_P060_G6();
                        switch (iViewCde)
                        {
                            case 331501: _imgAr[5] = 2131296486 + iMoode; break;
                            case 331502: _imgAr[5] = 2131296484 + iMoode; break;
                            case 331503: _imgAr[5] = 2131296480 + iMoode; break;
                            case 331504: _imgAr[5] = 2131296482 + iMoode; break;
                            case 331506: _imgAr[5] = 2131296486 + iMoode; break;
                            case 331507: _imgAr[5] = 2131296484 + iMoode; break;
                        }
                        break;
                }
                break;
        }

        // The dead check comes after the plant switch, so a dead call still runs that switch and
        // can still change _seed_position. The dead array itself depends only on iMoode and
        // ignores plantCde, iStageCde and iViewCde.
        if (bDead)
        {
            // The dead path builds a new ten-element array. Slot 5 is 2131296620 plus iMoode, the
            // same pair the seed stage uses for view 331501. Slot 6 holds the fixed number
            // 40010010, and the other slots come from R.drawable.
            return new int[]
                    {
                            R.drawable.empty_image,
                            R.drawable.p000_g6_head_dead,
                            R.drawable.empty_image,
                            R.drawable.p000_g6_stem_dead,
                            R.drawable.empty_image,
                            2131296620 + iMoode,
                            40010010,
                            R.drawable.empty_image,
                            R.drawable.empty_image,
                            R.drawable.p000_mini_icon_dead
                    };
        }
        else
        {
            // 씨앗관련 예외처리
            if (iStageCde == 5054310)
            {
                // Slot 4 is blank for the four plain views and holds a seed face drawable for
                // 331506 and 331507. Slot 5 comes from 2131296614 to 2131296621, and 331506 and
                // 331507 reuse the bases of 331501 and 331502. A view code not listed keeps the
                // Type seed array's own slots 4 and 5.
                switch (iViewCde)
                {
                    // Worked example: with bIsGood false, this gives slot 4 empty_image and slot 5
                    // 2131296621, one above the value the dead array uses when care is good.
                    case 331501:
                        _imgAr[4] = R.drawable.empty_image;
                        _imgAr[5] = 2131296620 + iMoode;
                        break;
                    case 331502:
                        _imgAr[4] = R.drawable.empty_image;
                        _imgAr[5] = 2131296618 + iMoode;
                        break;
                    case 331503:
                        _imgAr[4] = R.drawable.empty_image;
                        _imgAr[5] = 2131296614 + iMoode;
                        break;
                    case 331504:
                        _imgAr[4] = R.drawable.empty_image;
                        _imgAr[5] = 2131296616 + iMoode;
                        break;
                    // 331506 is the one seed view that shows seed_face_sick in slot 4, while slot
                    // 5 matches 331501's pair.
                    case 331506:
                        _imgAr[4] = R.drawable.seed_face_sick;
                        _imgAr[5] = 2131296620 + iMoode;
                        break;
                    // 331507 shows seed_face_sleep in slot 4, with the slot-5 pair of 331502.
                    case 331507:
                        _imgAr[4] = R.drawable.seed_face_sleep;
                        _imgAr[5] = 2131296618 + iMoode;
                        break;
                }
            }
            else if (iStageCde == 5054320)
            {
                // The bud stage uses the same slot-4 rule as the seed stage. Its slot-5 bases are
                // 2131296286 to 2131296293, laid out as 331503 lowest, then 331504, 331502 and
                // 331501.
                switch (iViewCde)
                {
                    case 331501:
                        _imgAr[4] = R.drawable.empty_image;
                        _imgAr[5] = 2131296292 + iMoode;
                        break;
                    case 331502:
                        _imgAr[4] = R.drawable.empty_image;
                        _imgAr[5] = 2131296290 + iMoode;
                        break;
                    case 331503:
                        _imgAr[4] = R.drawable.empty_image;
                        _imgAr[5] = 2131296286 + iMoode;
                        break;
                    case 331504:
                        _imgAr[4] = R.drawable.empty_image;
                        _imgAr[5] = 2131296288 + iMoode;
                        break;
                    case 331506:
                        _imgAr[4] = R.drawable.seed_face_sick;
                        _imgAr[5] = 2131296292 + iMoode;
                        break;
                    case 331507:
                        _imgAr[4] = R.drawable.seed_face_sleep;
                        _imgAr[5] = 2131296290 + iMoode;
                        break;
                }
            }
            else if (iStageCde == 5054330)
            {
                // The large-bud stage again uses the seed-stage slot-4 rule. Its slot-5 bases are
                // 2131296294 to 2131296301, the eight IDs right after the bud range.
                switch (iViewCde)
                {
                    case 331501:
                        _imgAr[4] = R.drawable.empty_image;
                        _imgAr[5] = 2131296300 + iMoode;
                        break;
                    case 331502:
                        _imgAr[4] = R.drawable.empty_image;
                        _imgAr[5] = 2131296298 + iMoode;
                        break;
                    case 331503:
                        _imgAr[4] = R.drawable.empty_image;
                        _imgAr[5] = 2131296294 + iMoode;
                        break;
                    case 331504:
                        _imgAr[4] = R.drawable.empty_image;
                        _imgAr[5] = 2131296296 + iMoode;
                        break;
                    case 331506:
                        _imgAr[4] = R.drawable.seed_face_sick;
                        _imgAr[5] = 2131296300 + iMoode;
                        break;
                    case 331507:
                        _imgAr[4] = R.drawable.seed_face_sleep;
                        _imgAr[5] = 2131296298 + iMoode;
                        break;
                }
            }
            else if (iStageCde == 5054340)
            {
                // At stage 5054340 every plant gets a p001_g4_face drawable in slot 4, chosen by
                // view code alone. Slot 5 comes from 2131296304 to 2131296311, in the same order
                // as the earlier stages.
                switch (iViewCde)
                {
                    // 331501 pairs with face_normal, and 331502 pairs with face_love. This mapping
                    // of view code to face name repeats for 331503 (angry), 331504 (cry), 331506
                    // (sick) and 331507 (sleep).
                    case 331501: _imgAr[4] = R.drawable.p001_g4_face_normal; _imgAr[5] = 2131296310 + iMoode; break;
                    case 331502: _imgAr[4] = R.drawable.p001_g4_face_love; _imgAr[5] = 2131296308 + iMoode; break;
                    case 331503: _imgAr[4] = R.drawable.p001_g4_face_angry; _imgAr[5] = 2131296304 + iMoode; break;
                    case 331504: _imgAr[4] = R.drawable.p001_g4_face_cry; _imgAr[5] = 2131296306 + iMoode; break;
                    // 331506 and 331507 get their own faces but reuse the slot-5 pairs of 331501
                    // and 331502, as in every stage.
                    case 331506: _imgAr[4] = R.drawable.p001_g4_face_sick; _imgAr[5] = 2131296310 + iMoode; break;
                    case 331507: _imgAr[4] = R.drawable.p001_g4_face_sleep; _imgAr[5] = 2131296308 + iMoode; break;
                }
            }
            else if (iStageCde == 5054350)
            {
                // 5단계는 식물마다 지정된 위치에 따라 5번 칸의 이미지를 정한다.
                switch (_seed_position)
                {
                    // Each position case below applies the same slot-4 shifts by view code: 0 for
                    // 331501, -1 for 331502, -5 for 331503, -4 for 331504, +1 for 331506 and +2
                    // for 331507. Only the slot-5 numbers differ from one position to the next.
                    case TOP_LEFT_LEAF:
                        switch (iViewCde)
                        {
                            // 331501 leaves slot 4 at the value the G5 array provided.
                            case 331501:
                                _imgAr[4] = _imgAr[4];
                                _imgAr[5] = 2131296390 + iMoode;
                                break;
                            // Worked example: if the G5 array holds X in slot 4, then view 331502
                            // returns X-1 in slot 4.
                            case 331502:
                                _imgAr[4]--;
                                _imgAr[5] = 2131296388 + iMoode;
                                break;
                            // For 331503, slot 4 becomes X-5, the largest downward shift, while
                            // slot 5 takes the lowest base, 2131296384.
                            case 331503:
                                _imgAr[4] -= 5;
                                _imgAr[5] = 2131296384 + iMoode;
                                break;
                            // For 331504, slot 4 becomes X-4, one above the value for 331503.
                            case 331504:
                                _imgAr[4] -= 4;
                                _imgAr[5] = 2131296386 + iMoode;
                                break;
                            // For 331506, slot 4 becomes X+1. The shift happens on the array
                            // returned by imgAr_Pxxx_G5, after it has been loaded.
                            case 331506:
                                _imgAr[4]++;
                                _imgAr[5] = 2131296390 + iMoode;
                                break;
                            // For 331507, slot 4 becomes X+2, and slot 5 shares 331502's pair.
                            case 331507:
                                _imgAr[4] += 2;
                                _imgAr[5] = 2131296388 + iMoode;
                                break;
                        }
                        break;
                    // TOP_RIGHT_LEAF takes slot 5 from 2131296392 to 2131296399. P003, P004, P012,
                    // P015, P017, P022, P035 and P050 reach this branch.
                    case TOP_RIGHT_LEAF:
                        switch (iViewCde)
                        {
                            case 331501:
                                _imgAr[4] = _imgAr[4];
                                _imgAr[5] = 2131296398 + iMoode;
                                break;
                            case 331502:
                                _imgAr[4]--;
                                _imgAr[5] = 2131296396 + iMoode;
                                break;
                            case 331503:
                                _imgAr[4] -= 5;
                                _imgAr[5] = 2131296392 + iMoode;
                                break;
                            case 331504:
                                _imgAr[4] -= 4;
                                _imgAr[5] = 2131296394 + iMoode;
                                break;
                            case 331506:
                                _imgAr[4]++;
                                _imgAr[5] = 2131296398 + iMoode;
                                break;
                            case 331507:
                                _imgAr[4] += 2;
                                _imgAr[5] = 2131296396 + iMoode;
                                break;
                        }
                        break;
                    // CENTER_LEFT_LEAF takes slot 5 from 2131296368 to 2131296375. It is reached
                    // by P016, P023 and P049.
                    case CENTER_LEFT_LEAF:
                        switch (iViewCde)
                        {
                            case 331501:
                                _imgAr[4] = _imgAr[4];
                                _imgAr[5] = 2131296374 + iMoode;
                                break;
                            case 331502:
                                _imgAr[4]--;
                                _imgAr[5] = 2131296372 + iMoode;
                                break;
                            case 331503:
                                _imgAr[4] -= 5;
                                _imgAr[5] = 2131296368 + iMoode;
                                break;
                            case 331504:
                                _imgAr[4] -= 4;
                                _imgAr[5] = 2131296370 + iMoode;
                                break;
                            case 331506:
                                _imgAr[4]++;
                                _imgAr[5] = 2131296374 + iMoode;
                                break;
                            case 331507:
                                _imgAr[4] += 2;
                                _imgAr[5] = 2131296372 + iMoode;
                                break;
                        }
                        break;
                    // CENTER_RIGHT_LEAF takes slot 5 from 2131296376 to 2131296383. It is the
                    // position most plants record in the first two groups.
                    case CENTER_RIGHT_LEAF:
                        switch (iViewCde)
                        {
                            case 331501:
                                _imgAr[4] = _imgAr[4];
                                _imgAr[5] = 2131296382 + iMoode;
                                break;
                            case 331502:
                                _imgAr[4]--;
                                _imgAr[5] = 2131296380 + iMoode;
                                break;
                            case 331503:
                                _imgAr[4] -= 5;
                                _imgAr[5] = 2131296376 + iMoode;
                                break;
                            case 331504:
                                _imgAr[4] -= 4;
                                _imgAr[5] = 2131296378 + iMoode;
                                break;
                            case 331506:
                                _imgAr[4]++;
                                _imgAr[5] = 2131296382 + iMoode;
                                break;
                            case 331507:
                                _imgAr[4] += 2;
                                _imgAr[5] = 2131296380 + iMoode;
                                break;
                        }
                        break;
                    // BOTTOM_LEFT_LEAF takes 2131296312 or 2131296314 for views 331503 and 331504,
                    // and 2131296324 or 2131296326 for 331502 and 331501, so its range spans
                    // sixteen IDs rather than eight.
                    case BOTTOM_LEFT_LEAF:
                        switch (iViewCde)
                        {
                            case 331501:
                                _imgAr[4] = _imgAr[4];
                                _imgAr[5] = 2131296326 + iMoode;
                                break;
                            case 331502:
                                _imgAr[4]--;
                                _imgAr[5] = 2131296324 + iMoode;
                                break;
                            case 331503:
                                _imgAr[4] -= 5;
                                _imgAr[5] = 2131296312 + iMoode;
                                break;
                            case 331504:
                                _imgAr[4] -= 4;
                                _imgAr[5] = 2131296314 + iMoode;
                                break;
                            case 331506:
                                _imgAr[4]++;
                                _imgAr[5] = 2131296326 + iMoode;
                                break;
                            case 331507:
                                _imgAr[4] += 2;
                                _imgAr[5] = 2131296324 + iMoode;
                                break;
                        }
                        break;
                    // BOTTOM_RIGHT_LEAF uses the same wide spacing, from 2131296328 up to
                    // 2131296343, for P026, P033, P034, P042, P052, P053 and P055.
                    case BOTTOM_RIGHT_LEAF:
                        switch (iViewCde)
                        {
                            case 331501:
                                _imgAr[4] = _imgAr[4];
                                _imgAr[5] = 2131296342 + iMoode;
                                break;
                            case 331502:
                                _imgAr[4]--;
                                _imgAr[5] = 2131296340 + iMoode;
                                break;
                            case 331503:
                                _imgAr[4] -= 5;
                                _imgAr[5] = 2131296328 + iMoode;
                                break;
                            case 331504:
                                _imgAr[4] -= 4;
                                _imgAr[5] = 2131296330 + iMoode;
                                break;
                            case 331506:
                                _imgAr[4]++;
                                _imgAr[5] = 2131296342 + iMoode;
                                break;
                            case 331507:
                                _imgAr[4] += 2;
                                _imgAr[5] = 2131296340 + iMoode;
                                break;
                        }
                        break;
                    // BOTTOM_MORE_LEFT_LEAF spans 2131296344 to 2131296359 with the wide spacing.
                    // P044 to P048 reach it.
                    case BOTTOM_MORE_LEFT_LEAF:
                        switch (iViewCde)
                        {
                            case 331501:
                                _imgAr[4] = _imgAr[4];
                                _imgAr[5] = 2131296358 + iMoode;
                                break;
                            case 331502:
                                _imgAr[4]--;
                                _imgAr[5] = 2131296356 + iMoode;
                                break;
                            case 331503:
                                _imgAr[4] -= 5;
                                _imgAr[5] = 2131296344 + iMoode;
                                break;
                            case 331504:
                                _imgAr[4] -= 4;
                                _imgAr[5] = 2131296346 + iMoode;
                                break;
                            case 331506:
                                _imgAr[4]++;
                                _imgAr[5] = 2131296358 + iMoode;
                                break;
                            case 331507:
                                _imgAr[4] += 2;
                                _imgAr[5] = 2131296356 + iMoode;
                                break;
                        }
                        break;
                    // BOTTOM_LEFT_LEAF_FRONT covers 2131296316 to 2131296323. Only P051 sets this
                    // position.
                    case BOTTOM_LEFT_LEAF_FRONT:
                        switch (iViewCde)
                        {
                            case 331501:
                                _imgAr[4] = _imgAr[4];
                                _imgAr[5] = 2131296322 + iMoode;
                                break;
                            case 331502:
                                _imgAr[4]--;
                                _imgAr[5] = 2131296320 + iMoode;
                                break;
                            case 331503:
                                _imgAr[4] -= 5;
                                _imgAr[5] = 2131296316 + iMoode;
                                break;
                            case 331504:
                                _imgAr[4] -= 4;
                                _imgAr[5] = 2131296318 + iMoode;
                                break;
                            case 331506:
                                _imgAr[4]++;
                                _imgAr[5] = 2131296322 + iMoode;
                                break;
                            case 331507:
                                _imgAr[4] += 2;
                                _imgAr[5] = 2131296320 + iMoode;
                                break;
                        }
                        break;
                    // BOTTOM_RIGHT_LEAF_FRONT covers 2131296332 to 2131296339. Only P018 sets this
                    // position.
                    case BOTTOM_RIGHT_LEAF_FRONT:
                        switch (iViewCde)
                        {
                            case 331501:
                                _imgAr[4] = _imgAr[4];
                                _imgAr[5] = 2131296338 + iMoode;
                                break;
                            case 331502:
                                _imgAr[4]--;
                                _imgAr[5] = 2131296336 + iMoode;
                                break;
                            case 331503:
                                _imgAr[4] -= 5;
                                _imgAr[5] = 2131296332 + iMoode;
                                break;
                            case 331504:
                                _imgAr[4] -= 4;
                                _imgAr[5] = 2131296334 + iMoode;
                                break;
                            case 331506:
                                _imgAr[4]++;
                                _imgAr[5] = 2131296338 + iMoode;
                                break;
                            case 331507:
                                _imgAr[4] += 2;
                                _imgAr[5] = 2131296336 + iMoode;
                                break;
                        }
                        break;
                    // BOTTOM_MORE_LEFT_LEAF_FRONT covers 2131296360 to 2131296367, for P038 to
                    // P041.
                    case BOTTOM_MORE_LEFT_LEAF_FRONT:
                        switch (iViewCde)
                        {
                            case 331501:
                                _imgAr[4] = _imgAr[4];
                                _imgAr[5] = 2131296366 + iMoode;
                                break;
                            case 331502:
                                _imgAr[4]--;
                                _imgAr[5] = 2131296364 + iMoode;
                                break;
                            case 331503:
                                _imgAr[4] -= 5;
                                _imgAr[5] = 2131296360 + iMoode;
                                break;
                            case 331504:
                                _imgAr[4] -= 4;
                                _imgAr[5] = 2131296362 + iMoode;
                                break;
                            case 331506:
                                _imgAr[4]++;
                                _imgAr[5] = 2131296366 + iMoode;
                                break;
                            case 331507:
                                _imgAr[4] += 2;
                                _imgAr[5] = 2131296364 + iMoode;
                                break;
                        }
                        break;
                    // This case writes the same numbers as BOTTOM_MORE_LEFT_LEAF_FRONT, so P037's
                    // slot 5 here is identical to that of P038 to P041.
                    case BOTTOM_MORE_RIGHT_LEAF_FRONT:
                        switch (iViewCde)
                        {
                            case 331501:
                                _imgAr[4] = _imgAr[4];
                                _imgAr[5] = 2131296366 + iMoode;
                                break;
                            case 331502:
                                _imgAr[4]--;
                                _imgAr[5] = 2131296364 + iMoode;
                                break;
                            case 331503:
                                _imgAr[4] -= 5;
                                _imgAr[5] = 2131296360 + iMoode;
                                break;
                            case 331504:
                                _imgAr[4] -= 4;
                                _imgAr[5] = 2131296362 + iMoode;
                                break;
                            case 331506:
                                _imgAr[4]++;
                                _imgAr[5] = 2131296366 + iMoode;
                                break;
                            case 331507:
                                _imgAr[4] += 2;
                                _imgAr[5] = 2131296364 + iMoode;
                                break;
                        }
                        break;
                    // TOP_LEAF_LEFT_LEAF uses 2131296488 to 2131296495, the same four bases as
                    // P056's G6 case. P056 and P057 reach it.
                    case TOP_LEAF_LEFT_LEAF:
                        switch (iViewCde)
                        {
                            case 331501:
                                _imgAr[4] = _imgAr[4];
                                _imgAr[5] = 2131296494 + iMoode;
                                break;
                            case 331502:
                                _imgAr[4]--;
                                _imgAr[5] = 2131296492 + iMoode;
                                break;
                            case 331503:
                                _imgAr[4] -= 5;
                                _imgAr[5] = 2131296488 + iMoode;
                                break;
                            case 331504:
                                _imgAr[4] -= 4;
                                _imgAr[5] = 2131296490 + iMoode;
                                break;
                            case 331506:
                                _imgAr[4]++;
                                _imgAr[5] = 2131296494 + iMoode;
                                break;
                            case 331507:
                                _imgAr[4] += 2;
                                _imgAr[5] = 2131296492 + iMoode;
                                break;
                        }
                        break;
                    // TOP_LEAF_RIGHT uses 2131296480 to 2131296487, the same bases as the G6 cases
                    // of P058 and P060, which are the only plants that record this position.
                    case TOP_LEAF_RIGHT:
                        switch (iViewCde)
                        {
                            case 331501:
                                _imgAr[4] = _imgAr[4];
                                _imgAr[5] = 2131296486 + iMoode;
                                break;
                            case 331502:
                                _imgAr[4]--;
                                _imgAr[5] = 2131296484 + iMoode;
                                break;
                            case 331503:
                                _imgAr[4] -= 5;
                                _imgAr[5] = 2131296480 + iMoode;
                                break;
                            case 331504:
                                _imgAr[4] -= 4;
                                _imgAr[5] = 2131296482 + iMoode;
                                break;
                            case 331506:
                                _imgAr[4]++;
                                _imgAr[5] = 2131296486 + iMoode;
                                break;
                            case 331507:
                                _imgAr[4] += 2;
                                _imgAr[5] = 2131296484 + iMoode;
                                break;
                        }
                        break;
                }
            }
            else if (iStageCde == 5054360)
            {
                // At stage 5054360 slot 5 has already been set in the plant case, so this pass
                // only shifts slot 4, using the same offsets as stage 5054350. For example, X in
                // slot 4 with view 331503 becomes X-5.
                switch (iViewCde)
                {
                    // 331501 keeps the G6 array's slot 4.
                    case 331501:
                        _imgAr[4] = _imgAr[4];
                        break;
                    // 331502 lowers slot 4 by one.
                    case 331502:
                        _imgAr[4]--;
                        break;
                    // 331503 lowers slot 4 by five.
                    case 331503:
                        _imgAr[4] -= 5;
                        break;
                    // 331504 lowers slot 4 by four.
                    case 331504:
                        _imgAr[4] -= 4;
                        break;
                    // 331506 raises slot 4 by one.
                    case 331506:
                        _imgAr[4]++;
                        break;
                    // 331507 raises slot 4 by two. A view code outside these six leaves slot 4 as
                    // the G6 array held it.
                    case 331507:
                        _imgAr[4] += 2;
                        break;
                }
            }
            // The array returned is the one that came from pia with slots 4 and 5 written in
            // place, or the zero array for unknown codes. Whether the caller may safely change it
            // depends on whether pia builds a new array for each call.
            return _imgAr;
        }
    }
}
