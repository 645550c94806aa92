/*
 * Builds, for each plant and growth stage, a new ten-slot int array that pairs image entries with
 * one layout entry and one numeric code. The early stages (Seed, Bud, BudBig) each share one
 * layout in slot 5 and differ mostly in stem, leaf and mini icon images. The P001 to P060 stages
 * set slot 5 to 0 and instead fill the head, leaf and face slots themselves. Many G4 arrays reuse
 * the p001_g4 leaf and face images. The methods take no arguments and read only the NO_IMAGE
 * field, so the caller chooses plant and stage by which method it calls. Every call returns a
 * fresh array, so callers may change one without affecting later calls.
 */
package spring.sweetgarden.db.plant;

import spring.sweetgarden.R;

/**
 * Image sets per plant and growth stage. Each array holds, in order:
 * head, stem, left leaf, right leaf, normal face, layout (0 if none),
 * numeric code, hit face, happy face, mini icon.
 */
public class PlantImageArray {

    /**
     * Filler placed in every slot that has no image for a stage, such as the head slot of each G4
     * array. It is an instance field rather than static, so it is set when a PlantImageArray is
     * built, and each getter needs an instance. Callers that test a slot for "no image" should
     * compare against this value, not against 0; 0 marks only the missing layout in slot 5.
     */
    final int NO_IMAGE = R.drawable.empty_image;

    /**
     * Does nothing; its only effect is to let NO_IMAGE be set so the getters below can fill empty
     * slots.
     */
    public PlantImageArray(){ }

    /**
     * Seed stage, variant 1: only the stem (slot 1), layout (slot 5), code (slot 6) and mini icon
     * (slot 9) are filled; the other six slots hold NO_IMAGE. The five Seed getters differ only in
     * slot 9, so a caller that reads the same stem or layout from any of them gets the same value.
     */
    int[] imgAr_Seed_Type_1() {
        return new int[]{NO_IMAGE, R.drawable.seed_type_a_stem,
                NO_IMAGE, NO_IMAGE, NO_IMAGE,
                R.layout.seed_type_a_normal,
                40010010,
                NO_IMAGE, NO_IMAGE, R.drawable.seed_type_1_mini_icon};
    }

    /**
     * Seed variant 2; same stem, layout and code 40010010 as variant 1, with seed_type_2_mini_icon
     * in slot 9. For example, imgAr_Seed_Type_2()[9] differs from imgAr_Seed_Type_1()[9], while
     * [1], [5] and [6] match.
     */
    int[] imgAr_Seed_Type_2() {
        return new int[]{NO_IMAGE, R.drawable.seed_type_a_stem,
                NO_IMAGE, NO_IMAGE, NO_IMAGE,
                R.layout.seed_type_a_normal,
                40010010,
                NO_IMAGE, NO_IMAGE, R.drawable.seed_type_2_mini_icon};
    }

    /**
     * Seed variant 3; only slot 9 changes, to seed_type_3_mini_icon, so swapping between Seed
     * variants never changes what the stem or layout shows.
     */
    int[] imgAr_Seed_Type_3() {
        return new int[]{NO_IMAGE, R.drawable.seed_type_a_stem,
                NO_IMAGE, NO_IMAGE, NO_IMAGE,
                R.layout.seed_type_a_normal,
                40010010,
                NO_IMAGE, NO_IMAGE, R.drawable.seed_type_3_mini_icon};
    }

    /**
     * Seed variant 4; identical to the other Seed arrays except the seed_type_4_mini_icon entry in
     * slot 9.
     */
    int[] imgAr_Seed_Type_4() {
        return new int[]{NO_IMAGE, R.drawable.seed_type_a_stem,
                NO_IMAGE, NO_IMAGE, NO_IMAGE,
                R.layout.seed_type_a_normal,
                40010010,
                NO_IMAGE, NO_IMAGE, R.drawable.seed_type_4_mini_icon};
    }

    /**
     * Seed variant 5, the last of the Seed getters; slot 9 holds seed_type_5_mini_icon and every
     * other slot matches the other four.
     */
    int[] imgAr_Seed_Type_5() {
        return new int[]{NO_IMAGE, R.drawable.seed_type_a_stem,
                NO_IMAGE, NO_IMAGE, NO_IMAGE,
                R.layout.seed_type_a_normal,
                40010010,
                NO_IMAGE, NO_IMAGE, R.drawable.seed_type_5_mini_icon};
    }

    /**
     * Bud stage, variant 1: stem, both leaves, layout and mini icon are set, while head, all three
     * faces stay NO_IMAGE. Slot 6 is 40020010 for all five Bud getters, and slot 5 holds
     * bud_type_a_normal for each of them.
     */
    int[] imgAr_Bud_Type_1() {
        return new int[]{NO_IMAGE, R.drawable.bud_type_a1_stem,
                R.drawable.bud_type_a1_left_leaf,  R.drawable.bud_type_a1_right_leaf, NO_IMAGE,
                R.layout.bud_type_a_normal,
                40020010,
                NO_IMAGE, NO_IMAGE, R.drawable.bud_type_a1_mini_icon};
    }

    /**
     * Bud variant 2: keeps the a1 stem shared by all Bud getters but takes the a2 left and right
     * leaves and a2 mini icon, so slots 2, 3 and 9 are what set the variants apart.
     */
    int[] imgAr_Bud_Type_2() {
        return new int[]{NO_IMAGE, R.drawable.bud_type_a1_stem,
                R.drawable.bud_type_a2_left_leaf,  R.drawable.bud_type_a2_right_leaf, NO_IMAGE,
                R.layout.bud_type_a_normal,
                40020010,
                NO_IMAGE, NO_IMAGE, R.drawable.bud_type_a2_mini_icon};
    }

    /**
     * Bud variant 3: stem still bud_type_a1_stem, leaves and mini icon switch to the a3 images;
     * slots 5 and 6 are the same as in the other Bud arrays.
     */
    int[] imgAr_Bud_Type_3() {
        return new int[]{NO_IMAGE, R.drawable.bud_type_a1_stem,
                R.drawable.bud_type_a3_left_leaf,  R.drawable.bud_type_a3_right_leaf, NO_IMAGE,
                R.layout.bud_type_a_normal,
                40020010,
                NO_IMAGE, NO_IMAGE, R.drawable.bud_type_a3_mini_icon};
    }

    /**
     * Bud variant 4: a1 stem with a4 left leaf, right leaf and mini icon. A change to the shared
     * stem image would affect all five Bud getters at once.
     */
    int[] imgAr_Bud_Type_4() {
        return new int[]{NO_IMAGE, R.drawable.bud_type_a1_stem,
                R.drawable.bud_type_a4_left_leaf,  R.drawable.bud_type_a4_right_leaf, NO_IMAGE,
                R.layout.bud_type_a_normal,
                40020010,
                NO_IMAGE, NO_IMAGE, R.drawable.bud_type_a4_mini_icon};
    }

    /**
     * Bud variant 5: a1 stem with the a5 leaves and mini icon; code 40020010 and layout
     * bud_type_a_normal as for variants 1 to 4.
     */
    int[] imgAr_Bud_Type_5() {
        return new int[]{NO_IMAGE, R.drawable.bud_type_a1_stem,
                R.drawable.bud_type_a5_left_leaf,  R.drawable.bud_type_a5_right_leaf, NO_IMAGE,
                R.layout.bud_type_a_normal,
                40020010,
                NO_IMAGE, NO_IMAGE, R.drawable.bud_type_a5_mini_icon};
    }

    /**
     * BudBig stage, variant 1: the reverse of the Bud pattern, since here the stem and mini icon
     * vary per variant while the left and right leaves stay budbig_type_a1 in all five getters.
     * Slot 6 is 40030010 and slot 5 is budbig_type_a_normal.
     */
    int[] imgAr_BudBig_Type_1() {
        return new int[]{NO_IMAGE, R.drawable.budbig_type_a1_stem,
                R.drawable.budbig_type_a1_left_leaf,  R.drawable.budbig_type_a1_right_leaf, NO_IMAGE,
                R.layout.budbig_type_a_normal,
                40030010,
                NO_IMAGE, NO_IMAGE, R.drawable.budbig_type_a1_mini_icon};
    }

    /**
     * BudBig variant 2: a2 stem and mini icon, with the a1 leaves that every BudBig getter shares.
     */
    int[] imgAr_BudBig_Type_2() {
        return new int[]{NO_IMAGE, R.drawable.budbig_type_a2_stem,
                R.drawable.budbig_type_a1_left_leaf,  R.drawable.budbig_type_a1_right_leaf, NO_IMAGE,
                R.layout.budbig_type_a_normal,
                40030010,
                NO_IMAGE, NO_IMAGE, R.drawable.budbig_type_a2_mini_icon};
    }

    /**
     * BudBig variant 3: a3 stem and mini icon over the shared a1 leaves; head and faces remain
     * NO_IMAGE.
     */
    int[] imgAr_BudBig_Type_3() {
        return new int[]{NO_IMAGE, R.drawable.budbig_type_a3_stem,
                R.drawable.budbig_type_a1_left_leaf,  R.drawable.budbig_type_a1_right_leaf, NO_IMAGE,
                R.layout.budbig_type_a_normal,
                40030010,
                NO_IMAGE, NO_IMAGE, R.drawable.budbig_type_a3_mini_icon};
    }

    /**
     * BudBig variant 4: only slots 1 and 9 change from variant 1, to the a4 stem and mini icon.
     */
    int[] imgAr_BudBig_Type_4() {
        return new int[]{NO_IMAGE, R.drawable.budbig_type_a4_stem,
                R.drawable.budbig_type_a1_left_leaf,  R.drawable.budbig_type_a1_right_leaf, NO_IMAGE,
                R.layout.budbig_type_a_normal,
                40030010,
                NO_IMAGE, NO_IMAGE, R.drawable.budbig_type_a4_mini_icon};
    }

    /**
     * BudBig variant 5: a5 stem and mini icon; layout and code match the other BudBig arrays, so
     * code reading slot 6 cannot tell the five variants apart.
     */
    int[] imgAr_BudBig_Type_5() {
        return new int[]{NO_IMAGE, R.drawable.budbig_type_a5_stem,
                R.drawable.budbig_type_a1_left_leaf,  R.drawable.budbig_type_a1_right_leaf, NO_IMAGE,
                R.layout.budbig_type_a_normal,
                40030010,
                NO_IMAGE, NO_IMAGE, R.drawable.budbig_type_a5_mini_icon};
    }

    /**
     * G4 stage of P001: the first stage here with faces (slots 4, 7, 8) but no layout, so slot 5
     * is 0. Its leaves and faces, p001_g4_*, are the ones most later G4 getters reuse, so editing
     * these images changes many plants. The head slot stays NO_IMAGE and the code is 40040010.
     */
    int[] imgAr_P001_G4() {
        return new int[]{NO_IMAGE, R.drawable.p001_g4_stem_tulipared,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p001_mini_icon_tulipared};
    }

    /**
     * G5 stage of P001: every image slot is filled with the tulipared set, and slot 6 becomes
     * 40050020. The mini icon in slot 9 is the same entry as in the G4 and G6 arrays of this
     * plant.
     */
    int[] imgAr_P001_G5() {
        return new int[]{R.drawable.p001_g5_head_tulipared, R.drawable.p001_g5_stem_tulipared,
                R.drawable.p001_g5_left_leaf_tulipared,  R.drawable.p001_g5_right_leaf_tulipared,
                R.drawable.p001_g5_face_normal_tulipared,
                0,
                40050020,
                R.drawable.p001_g5_face_hit_tulipared, R.drawable.p001_g5_face_happy_tulipared, R.drawable.p001_mini_icon_tulipared};
    }

    /**
     * G6 stage of P001: full tulipared image set again, with code 40060010; tracing
     * imgAr_P001_G6()[6] gives 40060010 and [5] gives 0.
     */
    int[] imgAr_P001_G6() {
        return new int[]{R.drawable.p001_g6_head_tulipared, R.drawable.p001_g6_stem_tulipared,
                R.drawable.p001_g6_left_leaf_tulipared,  R.drawable.p001_g6_right_leaf_tulipared,
                R.drawable.p001_g6_face_normal_tulipared,
                0,
                40060010,
                R.drawable.p001_g6_face_hit_tulipared, R.drawable.p001_g6_face_happy_tulipared, R.drawable.p001_mini_icon_tulipared};
    }

    /**
     * G4 stage of P002: own stem and mini icon (cosmos) but leaves and all three faces borrowed
     * from p001_g4, as in most G4 getters; code 40040010.
     */
    int[] imgAr_P002_G4() {
        return new int[]{NO_IMAGE, R.drawable.p002_g4_stem_cosmos,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p002_mini_icon_cosmos};
    }

    /**
     * G5 stage of P002: every image slot filled with cosmos images; code 40050020.
     */
    int[] imgAr_P002_G5() {
        return new int[]{R.drawable.p002_g5_head_cosmos,R.drawable.p002_g5_stem_cosmos,
                R.drawable.p002_g5_left_leaf_cosmos,  R.drawable.p002_g5_right_leaf_cosmos,
                R.drawable.p002_g5_face_normal_cosmos,
                0,
                40050020,
                R.drawable.p002_g5_face_hit_cosmos, R.drawable.p002_g5_face_happy_cosmos, R.drawable.p002_mini_icon_cosmos};
    }

    /**
     * G6 stage of P002: full cosmos image set with code 40060050. G6 codes differ between plants
     * (P001 has 40060010), so the code cannot be derived from the stage alone.
     */
    int[] imgAr_P002_G6() {
        return new int[]{R.drawable.p002_g6_head_cosmos,R.drawable.p002_g6_stem_cosmos,
                R.drawable.p002_g6_left_leaf_cosmos,  R.drawable.p002_g6_right_leaf_cosmos,
                R.drawable.p002_g6_face_normal_cosmos,
                0,
                40060050,
                R.drawable.p002_g6_face_hit_cosmos, R.drawable.p002_g6_face_happy_cosmos, R.drawable.p002_mini_icon_cosmos};
    }

    /**
     * G4 stage of P003: pharbitis stem and mini icon with the shared p001_g4 leaves and faces;
     * slot 0 is NO_IMAGE.
     */
    int[] imgAr_P003_G4() {
        return new int[]{NO_IMAGE, R.drawable.p003_g4_stem_pharbitis,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p003_mini_icon_pharbitis};
    }

    /**
     * G5 stage of P003: full pharbitis set, code 40050020.
     */
    int[] imgAr_P003_G5() {
        return new int[]{R.drawable.p003_g5_head_pharbitis,R.drawable.p003_g5_stem_pharbitis,
                R.drawable.p003_g5_left_leaf_pharbitis,  R.drawable.p003_g5_right_leaf_pharbitis,
                R.drawable.p003_g5_face_normal_pharbitis,
                0,
                40050020,
                R.drawable.p003_g5_face_hit_pharbitis, R.drawable.p003_g5_face_happy_pharbitis, R.drawable.p003_mini_icon_pharbitis};
    }

    /**
     * G6 stage of P003: full pharbitis set, code 40060020.
     */
    int[] imgAr_P003_G6() {
        return new int[]{R.drawable.p003_g6_head_pharbitis, R.drawable.p003_g6_stem_pharbitis,
                R.drawable.p003_g6_left_leaf_pharbitis,  R.drawable.p003_g6_right_leaf_pharbitis,
                R.drawable.p003_g6_face_normal_pharbitis,
                0,
                40060020,
                R.drawable.p003_g6_face_hit_pharbitis, R.drawable.p003_g6_face_happy_pharbitis, R.drawable.p003_mini_icon_pharbitis};
    }

    /**
     * G4 stage of P004: lilium stem and mini icon; leaves and faces are the shared p001_g4 images.
     */
    int[] imgAr_P004_G4() {
        return new int[]{NO_IMAGE, R.drawable.p004_g4_stem_lilium,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p004_mini_icon_lilium};
    }

    /**
     * G5 stage of P004: all image slots use the lilium set; code 40050020.
     */
    int[] imgAr_P004_G5() {
        return new int[]{R.drawable.p004_g5_head_lilium,R.drawable.p004_g5_stem_lilium,
                R.drawable.p004_g5_left_leaf_lilium,  R.drawable.p004_g5_right_leaf_lilium,
                R.drawable.p004_g5_face_normal_lilium,
                0,
                40050020,
                R.drawable.p004_g5_face_hit_lilium, R.drawable.p004_g5_face_happy_lilium, R.drawable.p004_mini_icon_lilium};
    }

    /**
     * G6 stage of P004: full lilium set with code 40060040.
     */
    int[] imgAr_P004_G6() {
        return new int[]{R.drawable.p004_g6_head_lilium, R.drawable.p004_g6_stem_lilium,
                R.drawable.p004_g6_left_leaf_lilium,  R.drawable.p004_g6_right_leaf_lilium,
                R.drawable.p004_g6_face_normal_lilium,
                0,
                40060040,
                R.drawable.p004_g6_face_hit_lilium, R.drawable.p004_g6_face_happy_lilium, R.drawable.p004_mini_icon_lilium};
    }

    /**
     * G4 stage of P005: narcissus stem and mini icon with the shared p001_g4 leaves and faces.
     */
    int[] imgAr_P005_G4() {
        return new int[]{NO_IMAGE, R.drawable.p005_g4_stem_narcissus,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p005_mini_icon_narcissus};
    }

    /**
     * G5 stage of P005: full narcissus set, code 40050020.
     */
    int[] imgAr_P005_G5() {
        return new int[]{R.drawable.p005_g5_head_narcissus, R.drawable.p005_g5_stem_narcissus,
                R.drawable.p005_g5_left_leaf_narcissus,  R.drawable.p005_g5_right_leaf_narcissus,
                R.drawable.p005_g5_face_normal_narcissus,
                0,
                40050020,
                R.drawable.p005_g5_face_hit_narcissus, R.drawable.p005_g5_face_happy_narcissus, R.drawable.p005_mini_icon_narcissus};
    }

    /**
     * G6 stage of P005: full narcissus set, code 40060040, the same code as P004 G6.
     */
    int[] imgAr_P005_G6() {
        return new int[]{R.drawable.p005_g6_head_narcissus, R.drawable.p005_g6_stem_narcissus,
                R.drawable.p005_g6_left_leaf_narcissus,  R.drawable.p005_g6_right_leaf_narcissus,
                R.drawable.p005_g6_face_normal_narcissus,
                0,
                40060040,
                R.drawable.p005_g6_face_hit_narcissus, R.drawable.p005_g6_face_happy_narcissus, R.drawable.p005_mini_icon_narcissus};
    }

    /**
     * G4 stage of P006: unlike most G4 arrays, both leaf slots hold NO_IMAGE; the stem and mini
     * icon are fire images and the faces are still the shared p001_g4 ones.
     */
    int[] imgAr_P006_G4() {
        return new int[]{NO_IMAGE, R.drawable.p006_g4_stem_fire,
                NO_IMAGE,  NO_IMAGE,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p006_mini_icon_fire};
    }

    /**
     * G5 stage of P006: leaves appear here for the first time for this plant, along with a head;
     * all slots use the fire images and the code is 40050020.
     */
    int[] imgAr_P006_G5() {
        return new int[]{R.drawable.p006_g5_head_fire,R.drawable.p006_g5_stem_fire,
                R.drawable.p006_g5_left_leaf_fire,  R.drawable.p006_g5_right_leaf_fire,
                R.drawable.p006_g5_face_normal_fire,
                0,
                40050020,
                R.drawable.p006_g5_face_hit_fire, R.drawable.p006_g5_face_happy_fire, R.drawable.p006_mini_icon_fire};
    }

    /**
     * G6 stage of P006: full fire image set with code 40060040.
     */
    int[] imgAr_P006_G6() {
        return new int[]{R.drawable.p006_g6_head_fire, R.drawable.p006_g6_stem_fire,
                R.drawable.p006_g6_left_leaf_fire,  R.drawable.p006_g6_right_leaf_fire,
                R.drawable.p006_g6_face_normal_fire,
                0,
                40060040,
                R.drawable.p006_g6_face_hit_fire, R.drawable.p006_g6_face_happy_fire, R.drawable.p006_mini_icon_fire};
    }

    /**
     * G4 stage of P007: pulsatilla stem and mini icon plus the shared p001_g4 leaves and faces.
     */
    int[] imgAr_P007_G4() {
        return new int[]{NO_IMAGE, R.drawable.p007_g4_stem_pulsatilla,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p007_mini_icon_pulsatilla};
    }

    /**
     * G5 stage of P007: full pulsatilla set, but the code is 40050010 rather than the 40050020
     * used by P001 to P006, so G5 codes also vary by plant.
     */
    int[] imgAr_P007_G5() {
        return new int[]{R.drawable.p007_g5_head_pulsatilla,R.drawable.p007_g5_stem_pulsatilla,
                R.drawable.p007_g5_left_leaf_pulsatilla,  R.drawable.p007_g5_right_leaf_pulsatilla,
                R.drawable.p007_g5_face_normal_pulsatilla,
                0,
                40050010,
                R.drawable.p007_g5_face_hit_pulsatilla, R.drawable.p007_g5_face_happy_pulsatilla, R.drawable.p007_mini_icon_pulsatilla};
    }

    /**
     * G6 stage of P007: full pulsatilla set, code 40060040.
     */
    int[] imgAr_P007_G6() {
        return new int[]{R.drawable.p007_g6_head_pulsatilla, R.drawable.p007_g6_stem_pulsatilla,
                R.drawable.p007_g6_left_leaf_pulsatilla,  R.drawable.p007_g6_right_leaf_pulsatilla,
                R.drawable.p007_g6_face_normal_pulsatilla,
                0,
                40060040,
                R.drawable.p007_g6_face_hit_pulsatilla, R.drawable.p007_g6_face_happy_pulsatilla, R.drawable.p007_mini_icon_pulsatilla};
    }

    /**
     * G4 stage of P008: catharanthus stem and mini icon with the shared p001_g4 leaves and faces.
     */
    int[] imgAr_P008_G4() {
        return new int[]{NO_IMAGE, R.drawable.p008_g4_stem_catharanthus,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p008_mini_icon_catharanthus};
    }

    /**
     * G5 stage of P008: full catharanthus set, code 40050020.
     */
    int[] imgAr_P008_G5() {
        return new int[]{R.drawable.p008_g5_head_catharanthus,R.drawable.p008_g5_stem_catharanthus,
                R.drawable.p008_g5_left_leaf_catharanthus,  R.drawable.p008_g5_right_leaf_catharanthus,
                R.drawable.p008_g5_face_normal_catharanthus,
                0,
                40050020,
                R.drawable.p008_g5_face_hit_catharanthus, R.drawable.p008_g5_face_happy_catharanthus, R.drawable.p008_mini_icon_catharanthus};
    }

    /**
     * G6 stage of P008: full catharanthus set, code 40060050.
     */
    int[] imgAr_P008_G6() {
        return new int[]{R.drawable.p008_g6_head_catharanthus, R.drawable.p008_g6_stem_catharanthus,
                R.drawable.p008_g6_left_leaf_catharanthus,  R.drawable.p008_g6_right_leaf_catharanthus,
                R.drawable.p008_g6_face_normal_catharanthus,
                0,
                40060050,
                R.drawable.p008_g6_face_hit_catharanthus, R.drawable.p008_g6_face_happy_catharanthus, R.drawable.p008_mini_icon_catharanthus};
    }

    /**
     * G4 stage of P009: hibiscus stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P009_G4() {
        return new int[]{NO_IMAGE, R.drawable.p009_g4_stem_hibiscus,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p009_mini_icon_hibiscus};
    }

    /**
     * G5 stage of P009: full hibiscus set, code 40050020.
     */
    int[] imgAr_P009_G5() {
        return new int[]{R.drawable.p009_g5_head_hibiscus,R.drawable.p009_g5_stem_hibiscus,
                R.drawable.p009_g5_left_leaf_hibiscus,  R.drawable.p009_g5_right_leaf_hibiscus,
                R.drawable.p009_g5_face_normal_hibiscus,
                0,
                40050020,
                R.drawable.p009_g5_face_hit_hibiscus, R.drawable.p009_g5_face_happy_hibiscus, R.drawable.p009_mini_icon_hibiscus};
    }

    /**
     * G6 stage of P009: full hibiscus set, code 40060050.
     */
    int[] imgAr_P009_G6() {
        return new int[]{R.drawable.p009_g6_head_hibiscus, R.drawable.p009_g6_stem_hibiscus,
                R.drawable.p009_g6_left_leaf_hibiscus,  R.drawable.p009_g6_right_leaf_hibiscus,
                R.drawable.p009_g6_face_normal_hibiscus,
                0,
                40060050,
                R.drawable.p009_g6_face_hit_hibiscus, R.drawable.p009_g6_face_happy_hibiscus, R.drawable.p009_mini_icon_hibiscus};
    }

    /**
     * G4 stage of P010: althaea stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P010_G4() {
        return new int[]{NO_IMAGE, R.drawable.p010_g4_stem_althaea,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p010_mini_icon_althaea};
    }

    /**
     * G5 stage of P010: full althaea set, code 40050020.
     */
    int[] imgAr_P010_G5() {
        return new int[]{R.drawable.p010_g5_head_althaea,R.drawable.p010_g5_stem_althaea,
                R.drawable.p010_g5_left_leaf_althaea,  R.drawable.p010_g5_right_leaf_althaea,
                R.drawable.p010_g5_face_normal_althaea,
                0,
                40050020,
                R.drawable.p010_g5_face_hit_althaea, R.drawable.p010_g5_face_happy_althaea, R.drawable.p010_mini_icon_althaea};
    }

    /**
     * G6 stage of P010: full althaea set, code 40060050.
     */
    int[] imgAr_P010_G6() {
        return new int[]{R.drawable.p010_g6_head_althaea, R.drawable.p010_g6_stem_althaea,
                R.drawable.p010_g6_left_leaf_althaea,  R.drawable.p010_g6_right_leaf_althaea,
                R.drawable.p010_g6_face_normal_althaea,
                0,
                40060050,
                R.drawable.p010_g6_face_hit_althaea, R.drawable.p010_g6_face_happy_althaea, R.drawable.p010_mini_icon_althaea};
    }

    /**
     * G4 stage of P011: tradescantia stem and mini icon with the shared p001_g4 leaves and faces.
     */
    int[] imgAr_P011_G4() {
        return new int[]{NO_IMAGE, R.drawable.p011_g4_stem_tradescantia,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p011_mini_icon_tradescantia};
    }

    /**
     * G5 stage of P011: full tradescantia set, code 40050010.
     */
    int[] imgAr_P011_G5() {
        return new int[]{R.drawable.p011_g5_head_tradescantia,R.drawable.p011_g5_stem_tradescantia,
                R.drawable.p011_g5_left_leaf_tradescantia,  R.drawable.p011_g5_right_leaf_tradescantia,
                R.drawable.p011_g5_face_normal_tradescantia,
                0,
                40050010,
                R.drawable.p011_g5_face_hit_tradescantia, R.drawable.p011_g5_face_happy_tradescantia, R.drawable.p011_mini_icon_tradescantia};
    }

    /**
     * G6 stage of P011: full tradescantia set, code 40060020.
     */
    int[] imgAr_P011_G6() {
        return new int[]{R.drawable.p011_g6_head_tradescantia, R.drawable.p011_g6_stem_tradescantia,
                R.drawable.p011_g6_left_leaf_tradescantia,  R.drawable.p011_g6_right_leaf_tradescantia,
                R.drawable.p011_g6_face_normal_tradescantia,
                0,
                40060020,
                R.drawable.p011_g6_face_hit_tradescantia, R.drawable.p011_g6_face_happy_tradescantia, R.drawable.p011_mini_icon_tradescantia};
    }

    /**
     * G4 stage of P012: dahlia stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P012_G4() {
        return new int[]{NO_IMAGE, R.drawable.p012_g4_stem_dahlia,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p012_mini_icon_dahlia};
    }

    /**
     * G5 stage of P012: full dahlia set, code 40050020.
     */
    int[] imgAr_P012_G5() {
        return new int[]{R.drawable.p012_g5_head_dahlia,R.drawable.p012_g5_stem_dahlia,
                R.drawable.p012_g5_left_leaf_dahlia,  R.drawable.p012_g5_right_leaf_dahlia,
                R.drawable.p012_g5_face_normal_dahlia,
                0,
                40050020,
                R.drawable.p012_g5_face_hit_dahlia, R.drawable.p012_g5_face_happy_dahlia, R.drawable.p012_mini_icon_dahlia};
    }

    /**
     * G6 stage of P012: full dahlia set, code 40060010.
     */
    int[] imgAr_P012_G6() {
        return new int[]{R.drawable.p012_g6_head_dahlia, R.drawable.p012_g6_stem_dahlia,
                R.drawable.p012_g6_left_leaf_dahlia,  R.drawable.p012_g6_right_leaf_dahlia,
                R.drawable.p012_g6_face_normal_dahlia,
                0,
                40060010,
                R.drawable.p012_g6_face_hit_dahlia, R.drawable.p012_g6_face_happy_dahlia, R.drawable.p012_mini_icon_dahlia};
    }

    /**
     * G4 stage of P013: anthurium stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P013_G4() {
        return new int[]{NO_IMAGE, R.drawable.p013_g4_stem_anthurium,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p013_mini_icon_anthurium};
    }

    /**
     * G5 stage of P013: full anthurium set, code 40050020.
     */
    int[] imgAr_P013_G5() {
        return new int[]{R.drawable.p013_g5_head_anthurium,R.drawable.p013_g5_stem_anthurium,
                R.drawable.p013_g5_left_leaf_anthurium,  R.drawable.p013_g5_right_leaf_anthurium,
                R.drawable.p013_g5_face_normal_anthurium,
                0,
                40050020,
                R.drawable.p013_g5_face_hit_anthurium, R.drawable.p013_g5_face_happy_anthurium, R.drawable.p013_mini_icon_anthurium};
    }

    /**
     * G6 stage of P013: full anthurium set, code 40060040.
     */
    int[] imgAr_P013_G6() {
        return new int[]{R.drawable.p013_g6_head_anthurium, R.drawable.p013_g6_stem_anthurium,
                R.drawable.p013_g6_left_leaf_anthurium,  R.drawable.p013_g6_right_leaf_anthurium,
                R.drawable.p013_g6_face_normal_anthurium,
                0,
                40060040,
                R.drawable.p013_g6_face_hit_anthurium, R.drawable.p013_g6_face_happy_anthurium, R.drawable.p013_mini_icon_anthurium};
    }

    /**
     * G4 stage of P014: begonia stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P014_G4() {
        return new int[]{NO_IMAGE, R.drawable.p014_g4_stem_begonia,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p014_mini_icon_begonia};
    }

    /**
     * G5 stage of P014: full begonia set, code 40050020.
     */
    int[] imgAr_P014_G5() {
        return new int[]{R.drawable.p014_g5_head_begonia,R.drawable.p014_g5_stem_begonia,
                R.drawable.p014_g5_left_leaf_begonia,  R.drawable.p014_g5_right_leaf_begonia,
                R.drawable.p014_g5_face_normal_begonia,
                0,
                40050020,
                R.drawable.p014_g5_face_hit_begonia, R.drawable.p014_g5_face_happy_begonia, R.drawable.p014_mini_icon_begonia};
    }

    /**
     * G6 stage of P014: full begonia set, code 40060050.
     */
    int[] imgAr_P014_G6() {
        return new int[]{R.drawable.p014_g6_head_begonia, R.drawable.p014_g6_stem_begonia,
                R.drawable.p014_g6_left_leaf_begonia,  R.drawable.p014_g6_right_leaf_begonia,
                R.drawable.p014_g6_face_normal_begonia,
                0,
                40060050,
                R.drawable.p014_g6_face_hit_begonia, R.drawable.p014_g6_face_happy_begonia, R.drawable.p014_mini_icon_begonia};
    }

    /**
     * G4 stage of P015: own stem and the curcuma mini icon, with the shared p001_g4 leaves and
     * faces.
     */
    int[] imgAr_P015_G4() {
        return new int[]{NO_IMAGE, R.drawable.p015_g4_stem_corcuma,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p015_mini_icon_curcuma};
    }

    /**
     * G5 stage of P015: full curcuma set, code 40050020.
     */
    int[] imgAr_P015_G5() {
        return new int[]{R.drawable.p015_g5_head_curcuma,R.drawable.p015_g5_stem_curcuma,
                R.drawable.p015_g5_left_leaf_curcuma,  R.drawable.p015_g5_right_leaf_curcuma,
                R.drawable.p015_g5_face_normal_curcuma,
                0,
                40050020,
                R.drawable.p015_g5_face_hit_curcuma, R.drawable.p015_g5_face_happy_curcuma, R.drawable.p015_mini_icon_curcuma};
    }

    /**
     * G6 stage of P015: full curcuma set, code 40060040.
     */
    int[] imgAr_P015_G6() {
        return new int[]{R.drawable.p015_g6_head_curcuma, R.drawable.p015_g6_stem_curcuma,
                R.drawable.p015_g6_left_leaf_curcuma,  R.drawable.p015_g6_right_leaf_curcuma,
                R.drawable.p015_g6_face_normal_curcuma,
                0,
                40060040,
                R.drawable.p015_g6_face_hit_curcuma, R.drawable.p015_g6_face_happy_curcuma, R.drawable.p015_mini_icon_curcuma};
    }

    /**
     * G4 stage of P016: opuim stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P016_G4() {
        return new int[]{NO_IMAGE, R.drawable.p016_g4_stem_opuim,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p016_mini_icon_opuim};
    }

    /**
     * G5 stage of P016: full opuim set, code 40050010.
     */
    int[] imgAr_P016_G5() {
        return new int[]{R.drawable.p016_g5_head_opuim,R.drawable.p016_g5_stem_opuim,
                R.drawable.p016_g5_left_leaf_opuim,  R.drawable.p016_g5_right_leaf_opuim,
                R.drawable.p016_g5_face_normal_opuim,
                0,
                40050010,
                R.drawable.p016_g5_face_hit_opuim, R.drawable.p016_g5_face_happy_opuim, R.drawable.p016_mini_icon_opuim};
    }

    /**
     * G6 stage of P016: full opuim set, code 40060020.
     */
    int[] imgAr_P016_G6() {
        return new int[]{R.drawable.p016_g6_head_opuim,R.drawable.p016_g6_stem_opuim,
                R.drawable.p016_g6_left_leaf_opuim,  R.drawable.p016_g6_right_leaf_opuim,
                R.drawable.p016_g6_face_normal_opuim,
                0,
                40060020,
                R.drawable.p016_g6_face_hit_opuim, R.drawable.p016_g6_face_happy_opuim, R.drawable.p016_mini_icon_opuim};
    }

    /**
     * G4 stage of P017: echinops stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P017_G4() {
        return new int[]{NO_IMAGE, R.drawable.p017_g4_stem_echinops,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p017_mini_icon_echinops};
    }

    /**
     * G5 stage of P017: full echinops set, code 40050020.
     */
    int[] imgAr_P017_G5() {
        return new int[]{R.drawable.p017_g5_head_echinops,R.drawable.p017_g5_stem_echinops,
                R.drawable.p017_g5_left_leaf_echinops,  R.drawable.p017_g5_right_leaf_echinops,
                R.drawable.p017_g5_face_normal_echinops,
                0,
                40050020,
                R.drawable.p017_g5_face_hit_echinops, R.drawable.p017_g5_face_happy_echinops, R.drawable.p017_mini_icon_echinops};
    }

    /**
     * G6 stage of P017: full echinops set, code 40060040.
     */
    int[] imgAr_P017_G6() {
        return new int[]{R.drawable.p017_g6_head_echinops,R.drawable.p017_g6_stem_echinops,
                R.drawable.p017_g6_left_leaf_echinops,  R.drawable.p017_g6_right_leaf_echinops,
                R.drawable.p017_g6_face_normal_echinops,
                0,
                40060040,
                R.drawable.p017_g6_face_hit_echinops, R.drawable.p017_g6_face_happy_echinops, R.drawable.p017_mini_icon_echinops};
    }

    /**
     * G4 stage of P018: like P006 G4, both leaf slots are NO_IMAGE; only the water stem, shared
     * p001_g4 faces and the water mini icon are shown.
     */
    int[] imgAr_P018_G4() {
        return new int[]{NO_IMAGE, R.drawable.p018_g4_stem_water,
                NO_IMAGE,  NO_IMAGE,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p018_mini_icon_water};
    }

    /**
     * G5 stage of P018: full water set including leaves and head, code 40050020.
     */
    int[] imgAr_P018_G5() {
        return new int[]{R.drawable.p018_g5_head_water,R.drawable.p018_g5_stem_water,
                R.drawable.p018_g5_left_leaf_water,  R.drawable.p018_g5_right_leaf_water,
                R.drawable.p018_g5_face_normal_water,
                0,
                40050020,
                R.drawable.p018_g5_face_hit_water, R.drawable.p018_g5_face_happy_water, R.drawable.p018_mini_icon_water};
    }

    /**
     * G6 stage of P018: full water set, code 40060050.
     */
    int[] imgAr_P018_G6() {
        return new int[]{R.drawable.p018_g6_head_water, R.drawable.p018_g6_stem_water,
                R.drawable.p018_g6_left_leaf_water,  R.drawable.p018_g6_right_leaf_water,
                R.drawable.p018_g6_face_normal_water,
                0,
                40060050,
                R.drawable.p018_g6_face_hit_water, R.drawable.p018_g6_face_happy_water, R.drawable.p018_mini_icon_water};
    }

    /**
     * G4 stage of P019: own stem and the carthamus mini icon, with the shared p001_g4 leaves and
     * faces.
     */
    int[] imgAr_P019_G4() {
        return new int[]{NO_IMAGE, R.drawable.p019_g4_stem_carhamus,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p019_mini_icon_carthamus};
    }

    /**
     * G5 stage of P019: full carthamus set, code 40050020.
     */
    int[] imgAr_P019_G5() {
        return new int[]{R.drawable.p019_g5_head_carthamus,R.drawable.p019_g5_stem_carthamus,
                R.drawable.p019_g5_left_leaf_carthamus,  R.drawable.p019_g5_right_leaf_carthamus,
                R.drawable.p019_g5_face_normal_carthamus,
                0,
                40050020,
                R.drawable.p019_g5_face_hit_carthamus, R.drawable.p019_g5_face_happy_carthamus, R.drawable.p019_mini_icon_carthamus};
    }

    /**
     * G6 stage of P019: full carthamus set, code 40060040.
     */
    int[] imgAr_P019_G6() {
        return new int[]{R.drawable.p019_g6_head_carthamus, R.drawable.p019_g6_stem_carthamus,
                R.drawable.p019_g6_left_leaf_carthamus,  R.drawable.p019_g6_right_leaf_carthamus,
                R.drawable.p019_g6_face_normal_carthamus,
                0,
                40060040,
                R.drawable.p019_g6_face_hit_carthamus, R.drawable.p019_g6_face_happy_carthamus, R.drawable.p019_mini_icon_carthamus};
    }

    /**
     * G4 stage of P020: zantedeschia stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P020_G4() {
        return new int[]{NO_IMAGE, R.drawable.p020_g4_stem_zantedeschia,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p020_mini_icon_zantedeschia};
    }

    /**
     * G5 stage of P020: full zantedeschia set, code 40050020.
     */
    int[] imgAr_P020_G5() {
        return new int[]{R.drawable.p020_g5_head_zantedeschia,R.drawable.p020_g5_stem_zantedeschia,
                R.drawable.p020_g5_left_leaf_zantedeschia,  R.drawable.p020_g5_right_leaf_zantedeschia,
                R.drawable.p020_g5_face_normal_zantedeschia,
                0,
                40050020,
                R.drawable.p020_g5_face_hit_zantedeschia, R.drawable.p020_g5_face_happy_zantedeschia, R.drawable.p020_mini_icon_zantedeschia};
    }

    /**
     * G6 stage of P020: full zantedeschia set, code 40060040.
     */
    int[] imgAr_P020_G6() {
        return new int[]{R.drawable.p020_g6_head_zantedeschia, R.drawable.p020_g6_stem_zantedeschia,
                R.drawable.p020_g6_left_leaf_zantedeschia,  R.drawable.p020_g6_right_leaf_zantedeschia,
                R.drawable.p020_g6_face_normal_zantedeschia,
                0,
                40060040,
                R.drawable.p020_g6_face_hit_zantedeschia, R.drawable.p020_g6_face_happy_zantedeschia, R.drawable.p020_mini_icon_zantedeschia};
    }

    /**
     * G4 stage of P021: exacum stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P021_G4() {
        return new int[]{NO_IMAGE, R.drawable.p021_g4_stem_exacum,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p021_mini_icon_exacum};
    }

    /**
     * G5 stage of P021: full exacum set, code 40050020.
     */
    int[] imgAr_P021_G5() {
        return new int[]{R.drawable.p021_g5_head_exacum,R.drawable.p021_g5_stem_exacum,
                R.drawable.p021_g5_left_leaf_exacum,  R.drawable.p021_g5_right_leaf_exacum,
                R.drawable.p021_g5_face_normal_exacum,
                0,
                40050020,
                R.drawable.p021_g5_face_hit_exacum, R.drawable.p021_g5_face_happy_exacum, R.drawable.p021_mini_icon_exacum};
    }

    /**
     * G6 stage of P021: full exacum set, code 40060050.
     */
    int[] imgAr_P021_G6() {
        return new int[]{R.drawable.p021_g6_head_exacum, R.drawable.p021_g6_stem_exacum,
                R.drawable.p021_g6_left_leaf_exacum,  R.drawable.p021_g6_right_leaf_exacum,
                R.drawable.p021_g6_face_normal_exacum,
                0,
                40060050,
                R.drawable.p021_g6_face_hit_exacum, R.drawable.p021_g6_face_happy_exacum, R.drawable.p021_mini_icon_exacum};
    }

    /**
     * G4 stage of P022: hemerocallis stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P022_G4() {
        return new int[]{NO_IMAGE, R.drawable.p022_g4_stem_hemerocallis,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p022_mini_icon_hemerocallis};
    }

    /**
     * G5 stage of P022: full hemerocallis set, code 40050020.
     */
    int[] imgAr_P022_G5() {
        return new int[]{R.drawable.p022_g5_head_hemerocallis,R.drawable.p022_g5_stem_hemerocallis,
                R.drawable.p022_g5_left_leaf_hemerocallis,  R.drawable.p022_g5_right_leaf_hemerocallis,
                R.drawable.p022_g5_face_normal_hemerocallis,
                0,
                40050020,
                R.drawable.p022_g5_face_hit_hemerocallis, R.drawable.p022_g5_face_happy_hemerocallis, R.drawable.p022_mini_icon_hemerocallis};
    }

    /**
     * G6 stage of P022: full hemerocallis set, code 40060040.
     */
    int[] imgAr_P022_G6() {
        return new int[]{R.drawable.p022_g6_head_hemerocallis, R.drawable.p022_g6_stem_hemerocallis,
                R.drawable.p022_g6_left_leaf_hemerocallis,  R.drawable.p022_g6_right_leaf_hemerocallis,
                R.drawable.p022_g6_face_normal_hemerocallis,
                0,
                40060040,
                R.drawable.p022_g6_face_hit_hemerocallis, R.drawable.p022_g6_face_happy_hemerocallis, R.drawable.p022_mini_icon_hemerocallis};
    }

    /**
     * G4 stage of P023: longiflorum stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P023_G4() {
        return new int[]{NO_IMAGE, R.drawable.p023_g4_stem_longiflorum,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p023_mini_icon_longiflorum};
    }

    /**
     * G5 stage of P023: full longiflorum set, code 40050010.
     */
    int[] imgAr_P023_G5() {
        return new int[]{R.drawable.p023_g5_head_longiflorum,R.drawable.p023_g5_stem_longiflorum,
                R.drawable.p023_g5_left_leaf_longiflorum,  R.drawable.p023_g5_right_leaf_longiflorum,
                R.drawable.p023_g5_face_normal_longiflorum,
                0,
                40050010,
                R.drawable.p023_g5_face_hit_longiflorum, R.drawable.p023_g5_face_happy_longiflorum, R.drawable.p023_mini_icon_longiflorum};
    }

    /**
     * G6 stage of P023: full longiflorum set, code 40060010.
     */
    int[] imgAr_P023_G6() {
        return new int[]{R.drawable.p023_g6_head_longiflorum, R.drawable.p023_g6_stem_longiflorum,
                R.drawable.p023_g6_left_leaf_longiflorum,  R.drawable.p023_g6_right_leaf_longiflorum,
                R.drawable.p023_g6_face_normal_longiflorum,
                0,
                40060010,
                R.drawable.p023_g6_face_hit_longiflorum, R.drawable.p023_g6_face_happy_longiflorum, R.drawable.p023_mini_icon_longiflorum};
    }

    /**
     * G4 stage of P024: rose stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P024_G4() {
        return new int[]{NO_IMAGE, R.drawable.p024_g4_stem_rose,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p024_mini_icon_rose};
    }

    /**
     * G5 stage of P024: full rose set, code 40050020.
     */
    int[] imgAr_P024_G5() {
        return new int[]{R.drawable.p024_g5_head_rose,R.drawable.p024_g5_stem_rose,
                R.drawable.p024_g5_left_leaf_rose,  R.drawable.p024_g5_right_leaf_rose,
                R.drawable.p024_g5_face_normal_rose,
                0,
                40050020,
                R.drawable.p024_g5_face_hit_rose, R.drawable.p024_g5_face_happy_rose, R.drawable.p024_mini_icon_rose};
    }

    /**
     * G6 stage of P024: full rose set, code 40060040.
     */
    int[] imgAr_P024_G6() {
        return new int[]{R.drawable.p024_g6_head_rose, R.drawable.p024_g6_stem_rose,
                R.drawable.p024_g6_left_leaf_rose,  R.drawable.p024_g6_right_leaf_rose,
                R.drawable.p024_g6_face_normal_rose,
                0,
                40060040,
                R.drawable.p024_g6_face_hit_rose, R.drawable.p024_g6_face_happy_rose, R.drawable.p024_mini_icon_rose};
    }

    /**
     * G4 stage of P025: echinacea stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P025_G4() {
        return new int[]{NO_IMAGE, R.drawable.p025_g4_stem_echinacea,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p025_mini_icon_echinacea};
    }

    /**
     * G5 stage of P025: full echinacea set, code 40050020.
     */
    int[] imgAr_P025_G5() {
        return new int[]{R.drawable.p025_g5_head_echinacea,R.drawable.p025_g5_stem_echinacea,
                R.drawable.p025_g5_left_leaf_echinacea,  R.drawable.p025_g5_right_leaf_echinacea,
                R.drawable.p025_g5_face_normal_echinacea,
                0,
                40050020,
                R.drawable.p025_g5_face_hit_echinacea, R.drawable.p025_g5_face_happy_echinacea, R.drawable.p025_mini_icon_echinacea};
    }

    /**
     * G6 stage of P025: full echinacea set, code 40060040.
     */
    int[] imgAr_P025_G6() {
        return new int[]{R.drawable.p025_g6_head_echinacea, R.drawable.p025_g6_stem_echinacea,
                R.drawable.p025_g6_left_leaf_echinacea,  R.drawable.p025_g6_right_leaf_echinacea,
                R.drawable.p025_g6_face_normal_echinacea,
                0,
                40060040,
                R.drawable.p025_g6_face_hit_echinacea, R.drawable.p025_g6_face_happy_echinacea, R.drawable.p025_mini_icon_echinacea};
    }

    /**
     * G4 stage of P026: stephantis stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P026_G4() {
        return new int[]{NO_IMAGE, R.drawable.p026_g4_stem_stephantis,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p026_mini_icon_stephantis};
    }

    /**
     * G5 stage of P026: full stephantis set, code 40050020.
     */
    int[] imgAr_P026_G5() {
        return new int[]{R.drawable.p026_g5_head_stephantis,R.drawable.p026_g5_stem_stephantis,
                R.drawable.p026_g5_left_leaf_stephantis,  R.drawable.p026_g5_right_leaf_stephantis,
                R.drawable.p026_g5_face_normal_stephantis,
                0,
                40050020,
                R.drawable.p026_g5_face_hit_stephantis, R.drawable.p026_g5_face_happy_stephantis, R.drawable.p026_mini_icon_stephantis};
    }

    /**
     * G6 stage of P026: full stephantis set, code 40060040.
     */
    int[] imgAr_P026_G6() {
        return new int[]{R.drawable.p026_g6_head_stephantis, R.drawable.p026_g6_stem_stephantis,
                R.drawable.p026_g6_left_leaf_stephantis,  R.drawable.p026_g6_right_leaf_stephantis,
                R.drawable.p026_g6_face_normal_stephantis,
                0,
                40060040,
                R.drawable.p026_g6_face_hit_stephantis, R.drawable.p026_g6_face_happy_stephantis, R.drawable.p026_mini_icon_stephantis};
    }

    /**
     * G4 stage of P027: nelumbo stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P027_G4() {
        return new int[]{NO_IMAGE, R.drawable.p027_g4_stem_nelumbo,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p027_mini_icon_nelumbo};
    }

    /**
     * G5 stage of P027: full nelumbo set, code 40050020.
     */
    int[] imgAr_P027_G5() {
        return new int[]{R.drawable.p027_g5_head_nelumbo,R.drawable.p027_g5_stem_nelumbo,
                R.drawable.p027_g5_left_leaf_nelumbo,  R.drawable.p027_g5_right_leaf_nelumbo,
                R.drawable.p027_g5_face_normal_nelumbo,
                0,
                40050020,
                R.drawable.p027_g5_face_hit_nelumbo, R.drawable.p027_g5_face_happy_nelumbo, R.drawable.p027_mini_icon_nelumbo};
    }

    /**
     * G6 stage of P027: full nelumbo set, code 40060010.
     */
    int[] imgAr_P027_G6() {
        return new int[]{R.drawable.p027_g6_head_nelumbo, R.drawable.p027_g6_stem_nelumbo,
                R.drawable.p027_g6_left_leaf_nelumbo,  R.drawable.p027_g6_right_leaf_nelumbo,
                R.drawable.p027_g6_face_normal_nelumbo,
                0,
                40060010,
                R.drawable.p027_g6_face_hit_nelumbo, R.drawable.p027_g6_face_happy_nelumbo, R.drawable.p027_mini_icon_nelumbo};
    }

    /**
     * G4 stage of P028: convallaria stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P028_G4() {
        return new int[]{NO_IMAGE, R.drawable.p028_g4_stem_convallaria,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p028_mini_icon_convallaria};
    }

    /**
     * G5 stage of P028: full convallaria set, code 40050010.
     */
    int[] imgAr_P028_G5() {
        return new int[]{R.drawable.p028_g5_head_convallaria,R.drawable.p028_g5_stem_convallaria,
                R.drawable.p028_g5_left_leaf_convallaria,  R.drawable.p028_g5_right_leaf_convallaria,
                R.drawable.p028_g5_face_normal_convallaria,
                0,
                40050010,
                R.drawable.p028_g5_face_hit_convallaria, R.drawable.p028_g5_face_happy_convallaria, R.drawable.p028_mini_icon_convallaria};
    }

    /**
     * G6 stage of P028: full convallaria set, code 40060010.
     */
    int[] imgAr_P028_G6() {
        return new int[]{R.drawable.p028_g6_head_convallaria, R.drawable.p028_g6_stem_convallaria,
                R.drawable.p028_g6_left_leaf_convallaria,  R.drawable.p028_g6_right_leaf_convallaria,
                R.drawable.p028_g6_face_normal_convallaria,
                0,
                40060010,
                R.drawable.p028_g6_face_hit_convallaria, R.drawable.p028_g6_face_happy_convallaria, R.drawable.p028_mini_icon_convallaria};
    }

    /**
     * G4 stage of P029: gomphrena stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P029_G4() {
        return new int[]{NO_IMAGE, R.drawable.p029_g4_stem_gomphrena,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p029_mini_icon_gomphrena};
    }

    /**
     * G5 stage of P029: full gomphrena set, code 40050010.
     */
    int[] imgAr_P029_G5() {
        return new int[]{R.drawable.p029_g5_head_gomphrena,R.drawable.p029_g5_stem_gomphrena,
                R.drawable.p029_g5_left_leaf_gomphrena,  R.drawable.p029_g5_right_leaf_gomphrena,
                R.drawable.p029_g5_face_normal_gomphrena,
                0,
                40050010,
                R.drawable.p029_g5_face_hit_gomphrena, R.drawable.p029_g5_face_happy_gomphrena, R.drawable.p029_mini_icon_gomphrena};
    }

    /**
     * G6 stage of P029: full gomphrena set, code 40060050.
     */
    int[] imgAr_P029_G6() {
        return new int[]{R.drawable.p029_g6_head_gomphrena,R.drawable.p029_g6_stem_gomphrena,
                R.drawable.p029_g6_left_leaf_gomphrena,  R.drawable.p029_g6_right_leaf_gomphrena,
                R.drawable.p029_g6_face_normal_gomphrena,
                0,
                40060050,
                R.drawable.p029_g6_face_hit_gomphrena, R.drawable.p029_g6_face_happy_gomphrena, R.drawable.p029_mini_icon_gomphrena};
    }

    /**
     * G4 stage of P030: volcano stem and mini icon with both leaf slots NO_IMAGE; the faces are
     * the shared p001_g4 ones.
     */
    int[] imgAr_P030_G4() {
        return new int[]{NO_IMAGE, R.drawable.p030_g4_stem_volcano,
                NO_IMAGE,  NO_IMAGE,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p030_mini_icon_volcano};
    }

    /**
     * G5 stage of P030: head, stem and faces are volcano images, but the leaf slots stay NO_IMAGE,
     * so this plant shows no leaves at any of its three stages; code 40050010.
     */
    int[] imgAr_P030_G5() {
        return new int[]{R.drawable.p030_g5_head_volcano,R.drawable.p030_g5_stem_volcano,
                NO_IMAGE,  NO_IMAGE,
                R.drawable.p030_g5_face_normal_volcano,
                0,
                40050010,
                R.drawable.p030_g5_face_hit_volcano, R.drawable.p030_g5_face_happy_volcano, R.drawable.p030_mini_icon_volcano};
    }

    /**
     * G6 stage of P030: still no leaves; code 40060070, one of only two G6 arrays here using that
     * value (P037 G6 is the other).
     */
    int[] imgAr_P030_G6() {
        return new int[]{R.drawable.p030_g6_head_volcano, R.drawable.p030_g6_stem_volcano,
                NO_IMAGE,  NO_IMAGE,
                R.drawable.p030_g6_face_normal_volcano,
                0,
                40060070,
                R.drawable.p030_g6_face_hit_volcano, R.drawable.p030_g6_face_happy_volcano, R.drawable.p030_mini_icon_volcano};
    }

    /**
     * G4 stage of P031: iris stem and mini icon with the shared p001_g4 leaves and faces.
     */
    int[] imgAr_P031_G4() {
        return new int[]{NO_IMAGE, R.drawable.p031_g4_stem_iris,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p031_mini_icon_iris};
    }

    /**
     * G5 stage of P031: head, stem and faces are iris images while both leaf slots are NO_IMAGE,
     * so the leaves shown at G4 disappear at this stage; code 40050020.
     */
    int[] imgAr_P031_G5() {
        return new int[]{R.drawable.p031_g5_head_iris,R.drawable.p031_g5_stem_iris,
                NO_IMAGE,  NO_IMAGE,
                R.drawable.p031_g5_face_normal_iris,
                0,
                40050020,
                R.drawable.p031_g5_face_hit_iris, R.drawable.p031_g5_face_happy_iris, R.drawable.p031_mini_icon_iris};
    }

    /**
     * G6 stage of P031: leaves return, and slot 1 uses the entry named p031_g6_stem_leaf_iris;
     * code 40060005, shared only with P035 G6.
     */
    int[] imgAr_P031_G6() {
        return new int[]{R.drawable.p031_g6_head_iris, R.drawable.p031_g6_stem_leaf_iris,
                R.drawable.p031_g6_left_leaf_iris,  R.drawable.p031_g6_right_leaf_iris,
                R.drawable.p031_g6_face_normal_iris,
                0,
                40060005,
                R.drawable.p031_g6_face_hit_iris, R.drawable.p031_g6_face_happy_iris, R.drawable.p031_mini_icon_iris};
    }

    /**
     * G4 stage of P032: cyclamen stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P032_G4() {
        return new int[]{NO_IMAGE, R.drawable.p032_g4_stem_cyclamen,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p032_mini_icon_cyclamen};
    }

    /**
     * G5 stage of P032: full cyclamen set, code 40050010.
     */
    int[] imgAr_P032_G5() {
        return new int[]{R.drawable.p032_g5_head_cyclamen,R.drawable.p032_g5_stem_cyclamen,
                R.drawable.p032_g5_left_leaf_cyclamen,  R.drawable.p032_g5_right_leaf_cyclamen,
                R.drawable.p032_g5_face_normal_cyclamen,
                0,
                40050010,
                R.drawable.p032_g5_face_hit_cyclamen, R.drawable.p032_g5_face_happy_cyclamen, R.drawable.p032_mini_icon_cyclamen};
    }

    /**
     * G6 stage of P032: the head slot goes back to NO_IMAGE, although G5 of this plant had a head;
     * stem, leaves and faces are cyclamen images and the code is 40060010.
     */
    int[] imgAr_P032_G6() {
        return new int[]{NO_IMAGE, R.drawable.p032_g6_stem_cyclamen,
                R.drawable.p032_g6_left_leaf_cyclamen,  R.drawable.p032_g6_right_leaf_cyclamen,
                R.drawable.p032_g6_face_normal_cyclamen,
                0,
                40060010,
                R.drawable.p032_g6_face_hit_cyclamen, R.drawable.p032_g6_face_happy_cyclamen, R.drawable.p032_mini_icon_cyclamen};
    }

    /**
     * G4 stage of P033: brunfelsia stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P033_G4() {
        return new int[]{NO_IMAGE, R.drawable.p033_g4_stem_brunfelsia,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p033_mini_icon_brunfelsia};
    }

    /**
     * G5 stage of P033: full brunfelsia set, code 40050020.
     */
    int[] imgAr_P033_G5() {
        return new int[]{R.drawable.p033_g5_head_brunfelsia,R.drawable.p033_g5_stem_brunfelsia,
                R.drawable.p033_g5_left_leaf_brunfelsia,  R.drawable.p033_g5_right_leaf_brunfelsia,
                R.drawable.p033_g5_face_normal_brunfelsia,
                0,
                40050020,
                R.drawable.p033_g5_face_hit_brunfelsia, R.drawable.p033_g5_face_happy_brunfelsia, R.drawable.p033_mini_icon_brunfelsia};
    }

    /**
     * G6 stage of P033: full brunfelsia set, code 40060010.
     */
    int[] imgAr_P033_G6() {
        return new int[]{R.drawable.p033_g6_head_brunfelsia, R.drawable.p033_g6_stem_brunfelsia,
                R.drawable.p033_g6_left_leaf_brunfelsia,  R.drawable.p033_g6_right_leaf_brunfelsia,
                R.drawable.p033_g6_face_normal_brunfelsia,
                0,
                40060010,
                R.drawable.p033_g6_face_hit_brunfelsia, R.drawable.p033_g6_face_happy_brunfelsia, R.drawable.p033_mini_icon_brunfelsia};
    }

    /**
     * G4 stage of P034: camellia stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P034_G4() {
        return new int[]{NO_IMAGE, R.drawable.p034_g4_stem_camellia,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p034_mini_icon_camellia};
    }

    /**
     * G5 stage of P034: full camellia set, code 40050020.
     */
    int[] imgAr_P034_G5() {
        return new int[]{R.drawable.p034_g5_head_camellia, R.drawable.p034_g5_stem_camellia,
                R.drawable.p034_g5_left_leaf_camellia,  R.drawable.p034_g5_right_leaf_camellia,
                R.drawable.p034_g5_face_normal_camellia,
                0,
                40050020,
                R.drawable.p034_g5_face_hit_camellia, R.drawable.p034_g5_face_happy_camellia, R.drawable.p034_mini_icon_camellia};
    }

    /**
     * G6 stage of P034: full camellia set, code 40060050.
     */
    int[] imgAr_P034_G6() {
        return new int[]{R.drawable.p034_g6_head_camellia, R.drawable.p034_g6_stem_camellia,
                R.drawable.p034_g6_left_leaf_camellia,  R.drawable.p034_g6_right_leaf_camellia,
                R.drawable.p034_g6_face_normal_camellia,
                0,
                40060050,
                R.drawable.p034_g6_face_hit_camellia, R.drawable.p034_g6_face_happy_camellia, R.drawable.p034_mini_icon_camellia};
    }

    /**
     * G4 stage of P035: dicentra stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P035_G4() {
        return new int[]{NO_IMAGE, R.drawable.p035_g4_stem_dicentra,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p035_mini_icon_dicentra};
    }

    /**
     * G5 stage of P035: head, stem and faces only; both leaf slots are NO_IMAGE here, code
     * 40050010.
     */
    int[] imgAr_P035_G5() {
        return new int[]{R.drawable.p035_g5_head_dicentra,R.drawable.p035_g5_stem_dicentra,
                NO_IMAGE,  NO_IMAGE,
                R.drawable.p035_g5_face_normal_dicentra,
                0,
                40050010,
                R.drawable.p035_g5_face_hit_dicentra, R.drawable.p035_g5_face_happy_dicentra, R.drawable.p035_mini_icon_dicentra};
    }

    /**
     * G6 stage of P035: leaves are filled again with dicentra images; code 40060005, the same as
     * P031 G6.
     */
    int[] imgAr_P035_G6() {
        return new int[]{R.drawable.p035_g6_head_dicentra, R.drawable.p035_g6_stem_dicentra,
                R.drawable.p035_g6_left_leaf_dicentra,  R.drawable.p035_g6_right_leaf_dicentra,
                R.drawable.p035_g6_face_normal_dicentra,
                0,
                40060005,
                R.drawable.p035_g6_face_hit_dicentra, R.drawable.p035_g6_face_happy_dicentra, R.drawable.p035_mini_icon_dicentra};
    }

    /**
     * G4 stage of P036: clematis stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P036_G4() {
        return new int[]{NO_IMAGE, R.drawable.p036_g4_stem_clematis,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p036_mini_icon_clematis};
    }

    /**
     * G5 stage of P036: full clematis set, code 40050010.
     */
    int[] imgAr_P036_G5() {
        return new int[]{R.drawable.p036_g5_head_clematis, R.drawable.p036_g5_stem_clematis,
                R.drawable.p036_g5_left_leaf_clematis,  R.drawable.p036_g5_right_leaf_clematis,
                R.drawable.p036_g5_face_normal_clematis,
                0,
                40050010,
                R.drawable.p036_g5_face_hit_clematis, R.drawable.p036_g5_face_happy_clematis, R.drawable.p036_mini_icon_clematis};
    }

    /**
     * G6 stage of P036: full clematis set, code 40060020.
     */
    int[] imgAr_P036_G6() {
        return new int[]{R.drawable.p036_g6_head_clematis, R.drawable.p036_g6_stem_clematis,
                R.drawable.p036_g6_left_leaf_clematis,  R.drawable.p036_g6_right_leaf_clematis,
                R.drawable.p036_g6_face_normal_clematis,
                0,
                40060020,
                R.drawable.p036_g6_face_hit_clematis, R.drawable.p036_g6_face_happy_clematis, R.drawable.p036_mini_icon_clematis};
    }

    /**
     * G4 stage of P037: epiphyllum stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P037_G4() {
        return new int[]{NO_IMAGE, R.drawable.p037_g4_stem_epiphyllum,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p037_mini_icon_epiphyllum};
    }

    /**
     * G5 stage of P037: full epiphyllum set including leaves, code 40050010.
     */
    int[] imgAr_P037_G5() {
        return new int[]{R.drawable.p037_g5_head_epiphyllum,R.drawable.p037_g5_stem_epiphyllum,
                R.drawable.p037_g5_left_leaf_epiphyllum,  R.drawable.p037_g5_right_leaf_epiphyllum,
                R.drawable.p037_g5_face_normal_epiphyllum,
                0,
                40050010,
                R.drawable.p037_g5_face_hit_epiphyllum, R.drawable.p037_g5_face_happy_epiphyllum, R.drawable.p037_mini_icon_epiphyllum};
    }

    /**
     * G6 stage of P037: both leaf slots become NO_IMAGE while head, stem and faces stay filled;
     * code 40060070.
     */
    int[] imgAr_P037_G6() {
        return new int[]{R.drawable.p037_g6_head_epiphyllum, R.drawable.p037_g6_stem_epiphyllum,
                NO_IMAGE,  NO_IMAGE,
                R.drawable.p037_g6_face_normal_epiphyllum,
                0,
                40060070,
                R.drawable.p037_g6_face_hit_epiphyllum, R.drawable.p037_g6_face_happy_epiphyllum, R.drawable.p037_mini_icon_epiphyllum};
    }

    /**
     * G4 stage of P038: phyllocactus stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P038_G4() {
        return new int[]{NO_IMAGE, R.drawable.p038_g4_stem_phyllocactus,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p038_mini_icon_phyllocactus};
    }

    /**
     * G5 stage of P038: head, stem and faces filled, leaves NO_IMAGE; code 40050010.
     */
    int[] imgAr_P038_G5() {
        return new int[]{R.drawable.p038_g5_head_phyllocactus,R.drawable.p038_g5_stem_phyllocactus,
                NO_IMAGE,  NO_IMAGE,
                R.drawable.p038_g5_face_normal_phyllocactus,
                0,
                40050010,
                R.drawable.p038_g5_face_hit_phyllocactus, R.drawable.p038_g5_face_happy_phyllocactus, R.drawable.p038_mini_icon_phyllocactus};
    }

    /**
     * G6 stage of P038: same slot pattern as G5, no leaves, with code 40060020.
     */
    int[] imgAr_P038_G6() {
        return new int[]{R.drawable.p038_g6_head_phyllocactus, R.drawable.p038_g6_stem_phyllocactus,
                NO_IMAGE,  NO_IMAGE,
                R.drawable.p038_g6_face_normal_phyllocactus,
                0,
                40060020,
                R.drawable.p038_g6_face_hit_phyllocactus, R.drawable.p038_g6_face_happy_phyllocactus, R.drawable.p038_mini_icon_phyllocactus};
    }

    /**
     * G4 stage of P039: optunia stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P039_G4() {
        return new int[]{NO_IMAGE, R.drawable.p039_g4_stem_optunia,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p039_mini_icon_optunia};
    }

    /**
     * G5 stage of P039: only the head, the three faces and the mini icon carry images; stem and
     * both leaves are NO_IMAGE, code 40050010.
     */
    int[] imgAr_P039_G5() {
        return new int[]{R.drawable.p039_g5_head_optunia,NO_IMAGE,
                NO_IMAGE,  NO_IMAGE,
                R.drawable.p039_g5_face_normal_optunia,
                0,
                40050010,
                R.drawable.p039_g5_face_hit_optunia, R.drawable.p039_g5_face_happy_optunia, R.drawable.p039_mini_icon_optunia};
    }

    /**
     * G6 stage of P039: stem returns and only the left leaf slot is filled, the right leaf slot
     * holding NO_IMAGE; code 40060010.
     */
    int[] imgAr_P039_G6() {
        return new int[]{R.drawable.p039_g6_head_optunia, R.drawable.p039_g6_stem_optunia,
                R.drawable.p039_g6_left_leaf_optunia,  NO_IMAGE,
                R.drawable.p039_g6_face_normal_optunia,
                0,
                40060010,
                R.drawable.p039_g6_face_hit_optunia, R.drawable.p039_g6_face_happy_optunia, R.drawable.p039_mini_icon_optunia};
    }

    /**
     * G4 stage of P040: hedge stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P040_G4() {
        return new int[]{NO_IMAGE, R.drawable.p040_g4_stem_hedge,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p040_mini_icon_hedge};
    }

    /**
     * G5 stage of P040: head, faces and mini icon only; stem and leaves are NO_IMAGE, code
     * 40050010.
     */
    int[] imgAr_P040_G5() {
        return new int[]{R.drawable.p040_g5_head_hedge,NO_IMAGE,
                NO_IMAGE,  NO_IMAGE,
                R.drawable.p040_g5_face_normal_hedge,
                0,
                40050010,
                R.drawable.p040_g5_face_hit_hedge, R.drawable.p040_g5_face_happy_hedge, R.drawable.p040_mini_icon_hedge};
    }

    /**
     * G6 stage of P040: slot 0 is NO_IMAGE and the entry named p040_g6_head_hedge sits in slot 1;
     * leaves are empty and the code is 40060020.
     */
    int[] imgAr_P040_G6() {
        return new int[]{NO_IMAGE, R.drawable.p040_g6_head_hedge,
                NO_IMAGE,  NO_IMAGE,
                R.drawable.p040_g6_face_normal_hedge,
                0,
                40060020,
                R.drawable.p040_g6_face_hit_hedge, R.drawable.p040_g6_face_happy_hedge, R.drawable.p040_mini_icon_hedge};
    }

    /**
     * G4 stage of P041: parodia stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P041_G4() {
        return new int[]{NO_IMAGE, R.drawable.p041_g4_stem_parodia,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p041_mini_icon_parodia};
    }

    /**
     * G5 stage of P041: head, faces and mini icon only, with stem and leaves NO_IMAGE; code
     * 40050010.
     */
    int[] imgAr_P041_G5() {
        return new int[]{R.drawable.p041_g5_head_parodia,NO_IMAGE,
                NO_IMAGE,  NO_IMAGE,
                R.drawable.p041_g5_face_normal_parodia,
                0,
                40050010,
                R.drawable.p041_g5_face_hit_parodia, R.drawable.p041_g5_face_happy_parodia, R.drawable.p041_mini_icon_parodia};
    }

    /**
     * G6 stage of P041: two parodia body images fill slots 0 and 1, leaves are NO_IMAGE, code
     * 40060020.
     */
    int[] imgAr_P041_G6() {
        return new int[]{R.drawable.p041_g6_stem_parodia, R.drawable.p041_g6_head_parodia,
                NO_IMAGE,  NO_IMAGE,
                R.drawable.p041_g6_face_normal_parodia,
                0,
                40060020,
                R.drawable.p041_g6_face_hit_parodia, R.drawable.p041_g6_face_happy_parodia, R.drawable.p041_mini_icon_parodia};
    }

    /**
     * G4 stage of P042: mirra stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P042_G4() {
        return new int[]{NO_IMAGE, R.drawable.p042_g4_stem_mirra,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p042_mini_icon_mirra};
    }

    /**
     * G5 stage of P042: full mirra set, code 40050010.
     */
    int[] imgAr_P042_G5() {
        return new int[]{R.drawable.p042_g5_head_mirra, R.drawable.p042_g5_stem_mirra,
                R.drawable.p042_g5_left_leaf_mirra,  R.drawable.p042_g5_right_leaf_mirra,
                R.drawable.p042_g5_face_normal_mirra,
                0,
                40050010,
                R.drawable.p042_g5_face_hit_mirra, R.drawable.p042_g5_face_happy_mirra, R.drawable.p042_mini_icon_mirra};
    }

    /**
     * G6 stage of P042: full mirra set, code 40060010.
     */
    int[] imgAr_P042_G6() {
        return new int[]{R.drawable.p042_g6_head_mirra, R.drawable.p042_g6_stem_mirra,
                R.drawable.p042_g6_left_leaf_mirra,  R.drawable.p042_g6_right_leaf_mirra,
                R.drawable.p042_g6_face_normal_mirra,
                0,
                40060010,
                R.drawable.p042_g6_face_hit_mirra, R.drawable.p042_g6_face_happy_mirra, R.drawable.p042_mini_icon_mirra};
    }

    /**
     * G4 stage of P043: cereus stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P043_G4() {
        return new int[]{NO_IMAGE, R.drawable.p043_g4_stem_cereus,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p043_mini_icon_cereus};
    }

    /**
     * G5 stage of P043: no head but stem, both leaves and faces are cereus images; code 40050010.
     */
    int[] imgAr_P043_G5() {
        return new int[]{NO_IMAGE, R.drawable.p043_g5_stem_cereus,
                R.drawable.p043_g5_left_leaf_cereus,  R.drawable.p043_g5_right_leaf_cereus,
                R.drawable.p043_g5_face_normal_cereus,
                0,
                40050010,
                R.drawable.p043_g5_face_hit_cereus, R.drawable.p043_g5_face_happy_cereus, R.drawable.p043_mini_icon_cereus};
    }

    /**
     * G6 stage of P043: gains a head but loses both leaves, which are NO_IMAGE; code 40060010.
     */
    int[] imgAr_P043_G6() {
        return new int[]{R.drawable.p043_g6_head_cereus, R.drawable.p043_g6_stem_cereus,
                NO_IMAGE,  NO_IMAGE,
                R.drawable.p043_g6_face_normal_cereus,
                0,
                40060010,
                R.drawable.p043_g6_face_hit_cereus, R.drawable.p043_g6_face_happy_cereus, R.drawable.p043_mini_icon_cereus};
    }

    /**
     * G4 stage of P044: century stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P044_G4() {
        return new int[]{NO_IMAGE, R.drawable.p044_g4_stem_century,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p044_mini_icon_century};
    }

    /**
     * G5 stage of P044: head and both leaves are filled but the stem slot is NO_IMAGE; code
     * 40050010.
     */
    int[] imgAr_P044_G5() {
        return new int[]{R.drawable.p044_g5_head_century, NO_IMAGE,
                R.drawable.p044_g5_left_leaf_century,  R.drawable.p044_g5_right_leaf_century,
                R.drawable.p044_g5_face_normal_century,
                0,
                40050010,
                R.drawable.p044_g5_face_hit_century, R.drawable.p044_g5_face_happy_century, R.drawable.p044_mini_icon_century};
    }

    /**
     * G6 stage of P044: every image slot filled with century images, code 40060010.
     */
    int[] imgAr_P044_G6() {
        return new int[]{R.drawable.p044_g6_head_century, R.drawable.p044_g6_stem_century,
                R.drawable.p044_g6_left_leaf_century,  R.drawable.p044_g6_right_leaf_century,
                R.drawable.p044_g6_face_normal_century,
                0,
                40060010,
                R.drawable.p044_g6_face_hit_century, R.drawable.p044_g6_face_happy_century, R.drawable.p044_mini_icon_century};
    }

    /**
     * G4 stage of P045: own stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P045_G4() {
        return new int[]{NO_IMAGE, R.drawable.p045_g4_stem_mini,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p045_mini_icon_mini};
    }

    /**
     * G5 stage of P045: head, faces and mini icon only; stem and leaves NO_IMAGE, code 40050010.
     */
    int[] imgAr_P045_G5() {
        return new int[]{R.drawable.p045_g5_head_mini, NO_IMAGE,
                NO_IMAGE,  NO_IMAGE,
                R.drawable.p045_g5_face_normal_mini,
                0,
                40050010,
                R.drawable.p045_g5_face_hit_mini, R.drawable.p045_g5_face_happy_mini, R.drawable.p045_mini_icon_mini};
    }

    /**
     * G6 stage of P045: slot 0 is NO_IMAGE and the entry named p045_g6_head_mini is in slot 1,
     * with both leaves filled; code 40060020.
     */
    int[] imgAr_P045_G6() {
        return new int[]{NO_IMAGE, R.drawable.p045_g6_head_mini,
                R.drawable.p045_g6_left_leaf_mini,  R.drawable.p045_g6_right_leaf_mini,
                R.drawable.p045_g6_face_normal_mini,
                0,
                40060020,
                R.drawable.p045_g6_face_hit_mini, R.drawable.p045_g6_face_happy_mini, R.drawable.p045_mini_icon_mini};
    }

    /**
     * G4 stage of P046: macho stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P046_G4() {
        return new int[]{NO_IMAGE, R.drawable.p046_g4_stem_macho,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p046_mini_icon_macho};
    }

    /**
     * G5 stage of P046: head, faces and mini icon only; stem and both leaves NO_IMAGE, code
     * 40050010.
     */
    int[] imgAr_P046_G5() {
        return new int[]{R.drawable.p046_g5_head_macho, NO_IMAGE,
                NO_IMAGE,  NO_IMAGE,
                R.drawable.p046_g5_face_normal_macho,
                0,
                40050010,
                R.drawable.p046_g5_face_hit_macho, R.drawable.p046_g5_face_happy_macho, R.drawable.p046_mini_icon_macho};
    }

    /**
     * G6 stage of P046: slot 0 is NO_IMAGE, the entry named p046_g6_head_macho is in slot 1, and
     * leaves are empty; code 40060020.
     */
    int[] imgAr_P046_G6() {
        return new int[]{NO_IMAGE, R.drawable.p046_g6_head_macho,
                NO_IMAGE,  NO_IMAGE,
                R.drawable.p046_g6_face_normal_macho,
                0,
                40060020,
                R.drawable.p046_g6_face_hit_macho, R.drawable.p046_g6_face_happy_macho, R.drawable.p046_mini_icon_macho};
    }

    /**
     * G4 stage of P047: gymnocalycium stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P047_G4() {
        return new int[]{NO_IMAGE, R.drawable.p047_g4_stem_gymnocalycium,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p047_mini_icon_gymnocalycium};
    }

    /**
     * G5 stage of P047: head, stem and faces filled, leaves NO_IMAGE; code 40050010.
     */
    int[] imgAr_P047_G5() {
        return new int[]{R.drawable.p047_g5_head_gymnocalycium,R.drawable.p047_g5_stem_gymnocalycium,
                NO_IMAGE,  NO_IMAGE,
                R.drawable.p047_g5_face_normal_gymnocalycium,
                0,
                40050010,
                R.drawable.p047_g5_face_hit_gymnocalycium, R.drawable.p047_g5_face_happy_gymnocalycium, R.drawable.p047_mini_icon_gymnocalycium};
    }

    /**
     * G6 stage of P047: same slot pattern as G5 with G6 images and code 40060010.
     */
    int[] imgAr_P047_G6() {
        return new int[]{R.drawable.p047_g6_head_gymnocalycium, R.drawable.p047_g6_stem_gymnocalycium,
                NO_IMAGE,  NO_IMAGE,
                R.drawable.p047_g6_face_normal_gymnocalycium,
                0,
                40060010,
                R.drawable.p047_g6_face_hit_gymnocalycium, R.drawable.p047_g6_face_happy_gymnocalycium, R.drawable.p047_mini_icon_gymnocalycium};
    }

    /**
     * G4 stage of P048: pharaoh stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P048_G4() {
        return new int[]{NO_IMAGE, R.drawable.p048_g4_stem_pharaoh,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p048_mini_icon_pharaoh};
    }

    /**
     * G5 stage of P048: head, stem and faces filled, both leaf slots NO_IMAGE; code 40050010.
     */
    int[] imgAr_P048_G5() {
        return new int[]{R.drawable.p048_g5_head_pharaoh, R.drawable.p048_g5_stem_pharaoh,
                NO_IMAGE,  NO_IMAGE,
                R.drawable.p048_g5_face_normal_pharaoh,
                0,
                40050010,
                R.drawable.p048_g5_face_hit_pharaoh, R.drawable.p048_g5_face_happy_pharaoh, R.drawable.p048_mini_icon_pharaoh};
    }

    /**
     * G6 stage of P048: no leaves again, code 40060020.
     */
    int[] imgAr_P048_G6() {
        return new int[]{R.drawable.p048_g6_head_pharaoh, R.drawable.p048_g6_stem_pharaoh,
                NO_IMAGE,  NO_IMAGE,
                R.drawable.p048_g6_face_normal_pharaoh,
                0,
                40060020,
                R.drawable.p048_g6_face_hit_pharaoh, R.drawable.p048_g6_face_happy_pharaoh, R.drawable.p048_mini_icon_pharaoh};
    }

    /**
     * G4 stage of P049: dionaea stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P049_G4() {
        return new int[]{NO_IMAGE, R.drawable.p049_g4_stem_dionaea,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p049_mini_icon_dionaea};
    }

    /**
     * G5 stage of P049: head, stem and faces filled, leaves NO_IMAGE; code 40050010.
     */
    int[] imgAr_P049_G5() {
        return new int[]{R.drawable.p049_g5_head_dionaea, R.drawable.p049_g5_stem_dionaea,
                NO_IMAGE,  NO_IMAGE,
                R.drawable.p049_g5_face_normal_dionaea,
                0,
                40050010,
                R.drawable.p049_g5_face_hit_dionaea, R.drawable.p049_g5_face_happy_dionaea, R.drawable.p049_mini_icon_dionaea};
    }

    /**
     * G6 stage of P049: same pattern as G5 with G6 images, code 40060020.
     */
    int[] imgAr_P049_G6() {
        return new int[]{R.drawable.p049_g6_head_dionaea, R.drawable.p049_g6_stem_dionaea,
                NO_IMAGE,  NO_IMAGE,
                R.drawable.p049_g6_face_normal_dionaea,
                0,
                40060020,
                R.drawable.p049_g6_face_hit_dionaea, R.drawable.p049_g6_face_happy_dionaea, R.drawable.p049_mini_icon_dionaea};
    }

    /**
     * G4 stage of P050: bougain stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P050_G4() {
        return new int[]{NO_IMAGE, R.drawable.p050_g4_stem_bougain,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p050_mini_icon_bougain};
    }

    /**
     * G5 stage of P050: full bougain set, code 40050010.
     */
    int[] imgAr_P050_G5() {
        return new int[]{R.drawable.p050_g5_head_bougain, R.drawable.p050_g5_stem_bougain,
                R.drawable.p050_g5_left_leaf_bougain,  R.drawable.p050_g5_right_leaf_bougain,
                R.drawable.p050_g5_face_normal_bougain,
                0,
                40050010,
                R.drawable.p050_g5_face_hit_bougain, R.drawable.p050_g5_face_happy_bougain, R.drawable.p050_mini_icon_bougain};
    }

    /**
     * G6 stage of P050: full bougain set, code 40060020.
     */
    int[] imgAr_P050_G6() {
        return new int[]{R.drawable.p050_g6_head_bougain, R.drawable.p050_g6_stem_bougain,
                R.drawable.p050_g6_left_leaf_bougain,  R.drawable.p050_g6_right_leaf_bougain,
                R.drawable.p050_g6_face_normal_bougain,
                0,
                40060020,
                R.drawable.p050_g6_face_hit_bougain, R.drawable.p050_g6_face_happy_bougain, R.drawable.p050_mini_icon_bougain};
    }

    /**
     * G4 stage of P051: ornithogalum stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P051_G4() {
        return new int[]{NO_IMAGE, R.drawable.p051_g4_stem_ornithogalum,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p051_mini_icon_ornithogalum};
    }

    /**
     * G5 stage of P051: full ornithogalum set, code 40050010.
     */
    int[] imgAr_P051_G5() {
        return new int[]{R.drawable.p051_g5_head_ornithogalum, R.drawable.p051_g5_stem_ornithogalum,
                R.drawable.p051_g5_left_leaf_ornithogalum,  R.drawable.p051_g5_right_leaf_ornithogalum,
                R.drawable.p051_g5_face_normal_ornithogalum,
                0,
                40050010,
                R.drawable.p051_g5_face_hit_ornithogalum, R.drawable.p051_g5_face_happy_ornithogalum, R.drawable.p051_mini_icon_ornithogalum};
    }

    /**
     * G6 stage of P051: full ornithogalum set, code 40060010.
     */
    int[] imgAr_P051_G6() {
        return new int[]{R.drawable.p051_g6_head_ornithogalum, R.drawable.p051_g6_stem_ornithogalum,
                R.drawable.p051_g6_left_leaf_ornithogalum,  R.drawable.p051_g6_right_leaf_ornithogalum,
                R.drawable.p051_g6_face_normal_ornithogalum,
                0,
                40060010,
                R.drawable.p051_g6_face_hit_ornithogalum, R.drawable.p051_g6_face_happy_ornithogalum, R.drawable.p051_mini_icon_ornithogalum};
    }

    /**
     * G4 stage of P052: saintpaulia stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P052_G4() {
        return new int[]{NO_IMAGE, R.drawable.p052_g4_stem_saintpaulia,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p052_mini_icon_saintpaulia};
    }

    /**
     * G5 stage of P052: full saintpaulia set, code 40050010.
     */
    int[] imgAr_P052_G5() {
        return new int[]{R.drawable.p052_g5_head_saintpaulia, R.drawable.p052_g5_stem_saintpaulia,
                R.drawable.p052_g5_left_leaf_saintpaulia,  R.drawable.p052_g5_right_leaf_saintpaulia,
                R.drawable.p052_g5_face_normal_saintpaulia,
                0,
                40050010,
                R.drawable.p052_g5_face_hit_saintpaulia, R.drawable.p052_g5_face_happy_saintpaulia, R.drawable.p052_mini_icon_saintpaulia};
    }

    /**
     * G6 stage of P052: full saintpaulia set, code 40060020.
     */
    int[] imgAr_P052_G6() {
        return new int[]{R.drawable.p052_g6_head_saintpaulia, R.drawable.p052_g6_stem_saintpaulia,
                R.drawable.p052_g6_left_leaf_saintpaulia,  R.drawable.p052_g6_right_leaf_saintpaulia,
                R.drawable.p052_g6_face_normal_saintpaulia,
                0,
                40060020,
                R.drawable.p052_g6_face_hit_saintpaulia, R.drawable.p052_g6_face_happy_saintpaulia, R.drawable.p052_mini_icon_saintpaulia};
    }

    /**
     * G4 stage of P053: korean stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P053_G4() {
        return new int[]{NO_IMAGE, R.drawable.p053_g4_stem_korean,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p053_mini_icon_korean};
    }

    /**
     * G5 stage of P053: full korean set, code 40050010.
     */
    int[] imgAr_P053_G5() {
        return new int[]{R.drawable.p053_g5_head_korean, R.drawable.p053_g5_stem_korean,
                R.drawable.p053_g5_left_leaf_korean,  R.drawable.p053_g5_right_leaf_korean,
                R.drawable.p053_g5_face_normal_korean,
                0,
                40050010,
                R.drawable.p053_g5_face_hit_korean, R.drawable.p053_g5_face_happy_korean, R.drawable.p053_mini_icon_korean};
    }

    /**
     * G6 stage of P053: full korean set, code 40060020.
     */
    int[] imgAr_P053_G6() {
        return new int[]{R.drawable.p053_g6_head_korean, R.drawable.p053_g6_stem_korean,
                R.drawable.p053_g6_left_leaf_korean,  R.drawable.p053_g6_right_leaf_korean,
                R.drawable.p053_g6_face_normal_korean,
                0,
                40060020,
                R.drawable.p053_g6_face_hit_korean, R.drawable.p053_g6_face_happy_korean, R.drawable.p053_mini_icon_korean};
    }

    /**
     * G4 stage of P054: ice stem and mini icon with both leaf slots NO_IMAGE, like the P006, P018
     * and P030 G4 arrays; faces are the shared p001_g4 ones.
     */
    int[] imgAr_P054_G4() {
        return new int[]{NO_IMAGE, R.drawable.p054_g4_stem_ice,
                NO_IMAGE,  NO_IMAGE,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p054_mini_icon_ice};
    }

    /**
     * G5 stage of P054: leaves and head appear with the ice images; code 40050010.
     */
    int[] imgAr_P054_G5() {
        return new int[]{R.drawable.p054_g5_head_ice, R.drawable.p054_g5_stem_ice,
                R.drawable.p054_g5_left_leaf_ice,  R.drawable.p054_g5_right_leaf_ice,
                R.drawable.p054_g5_face_normal_ice,
                0,
                40050010,
                R.drawable.p054_g5_face_hit_ice, R.drawable.p054_g5_face_happy_ice, R.drawable.p054_mini_icon_ice};
    }

    /**
     * G6 stage of P054: full ice set, code 40060040.
     */
    int[] imgAr_P054_G6() {
        return new int[]{R.drawable.p054_g6_head_ice, R.drawable.p054_g6_stem_ice,
                R.drawable.p054_g6_left_leaf_ice,  R.drawable.p054_g6_right_leaf_ice,
                R.drawable.p054_g6_face_normal_ice,
                0,
                40060040,
                R.drawable.p054_g6_face_hit_ice, R.drawable.p054_g6_face_happy_ice, R.drawable.p054_mini_icon_ice};
    }

    /**
     * G4 stage of P055: thunbergia stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P055_G4() {
        return new int[]{NO_IMAGE, R.drawable.p055_g4_stem_thunbergia,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p055_mini_icon_thunbergia};
    }

    /**
     * G5 stage of P055: full thunbergia set, code 40050010.
     */
    int[] imgAr_P055_G5() {
        return new int[]{R.drawable.p055_g5_head_thunbergia, R.drawable.p055_g5_stem_thunbergia,
                R.drawable.p055_g5_left_leaf_thunbergia,  R.drawable.p055_g5_right_leaf_thunbergia,
                R.drawable.p055_g5_face_normal_thunbergia,
                0,
                40050010,
                R.drawable.p055_g5_face_hit_thunbergia, R.drawable.p055_g5_face_happy_thunbergia, R.drawable.p055_mini_icon_thunbergia};
    }

    /**
     * G6 stage of P055: full thunbergia set, code 40060020.
     */
    int[] imgAr_P055_G6() {
        return new int[]{R.drawable.p055_g6_head_thunbergia, R.drawable.p055_g6_stem_thunbergia,
                R.drawable.p055_g6_left_leaf_thunbergia,  R.drawable.p055_g6_right_leaf_thunbergia,
                R.drawable.p055_g6_face_normal_thunbergia,
                0,
                40060020,
                R.drawable.p055_g6_face_hit_thunbergia, R.drawable.p055_g6_face_happy_thunbergia, R.drawable.p055_mini_icon_thunbergia};
    }

    /**
     * G4 stage of P056: fuchsia stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P056_G4() {
        return new int[]{NO_IMAGE, R.drawable.p056_g4_stem_fuchsia,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p056_mini_icon_fuchsia};
    }

    /**
     * G5 stage of P056: full fuchsia set, code 40050010.
     */
    int[] imgAr_P056_G5() {
        return new int[]{R.drawable.p056_g5_head_fuchsia, R.drawable.p056_g5_stem_fuchsia,
                R.drawable.p056_g5_left_leaf_fuchsia,  R.drawable.p056_g5_right_leaf_fuchsia,
                R.drawable.p056_g5_face_normal_fuchsia,
                0,
                40050010,
                R.drawable.p056_g5_face_hit_fuchsia, R.drawable.p056_g5_face_happy_fuchsia, R.drawable.p056_mini_icon_fuchsia};
    }

    /**
     * G6 stage of P056: full fuchsia set, code 40060010.
     */
    int[] imgAr_P056_G6() {
        return new int[]{R.drawable.p056_g6_head_fuchsia, R.drawable.p056_g6_stem_fuchsia,
                R.drawable.p056_g6_left_leaf_fuchsia,  R.drawable.p056_g6_right_leaf_fuchsia,
                R.drawable.p056_g6_face_normal_fuchsia,
                0,
                40060010,
                R.drawable.p056_g6_face_hit_fuchsia, R.drawable.p056_g6_face_happy_fuchsia, R.drawable.p056_mini_icon_fuchsia};
    }

    /**
     * G4 stage of P057: borage stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P057_G4() {
        return new int[]{NO_IMAGE, R.drawable.p057_g4_stem_borage,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p057_mini_icon_borage};
    }

    /**
     * G5 stage of P057: full borage set, code 40050010.
     */
    int[] imgAr_P057_G5() {
        return new int[]{R.drawable.p057_g5_head_borage, R.drawable.p057_g5_stem_borage,
                R.drawable.p057_g5_left_leaf_borage,  R.drawable.p057_g5_right_leaf_borage,
                R.drawable.p057_g5_face_normal_borage,
                0,
                40050010,
                R.drawable.p057_g5_face_hit_borage, R.drawable.p057_g5_face_happy_borage, R.drawable.p057_mini_icon_borage};
    }

    /**
     * G6 stage of P057: full borage set, code 40060010.
     */
    int[] imgAr_P057_G6() {
        return new int[]{R.drawable.p057_g6_head_borage, R.drawable.p057_g6_stem_borage,
                R.drawable.p057_g6_left_leaf_borage,  R.drawable.p057_g6_right_leaf_borage,
                R.drawable.p057_g6_face_normal_borage,
                0,
                40060010,
                R.drawable.p057_g6_face_hit_borage, R.drawable.p057_g6_face_happy_borage, R.drawable.p057_mini_icon_borage};
    }

    /**
     * G4 stage of P058: lavender stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P058_G4() {
        return new int[]{NO_IMAGE, R.drawable.p058_g4_stem_lavender,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p058_mini_icon_lavender};
    }

    /**
     * G5 stage of P058: full lavender set, code 40050010.
     */
    int[] imgAr_P058_G5() {
        return new int[]{R.drawable.p058_g5_head_lavender, R.drawable.p058_g5_stem_lavender,
                R.drawable.p058_g5_left_leaf_lavender,  R.drawable.p058_g5_right_leaf_lavender,
                R.drawable.p058_g5_face_normal_lavender,
                0,
                40050010,
                R.drawable.p058_g5_face_hit_lavender, R.drawable.p058_g5_face_happy_lavender, R.drawable.p058_mini_icon_lavender};
    }

    /**
     * G6 stage of P058: full lavender set, code 40060010.
     */
    int[] imgAr_P058_G6() {
        return new int[]{R.drawable.p058_g6_head_lavender, R.drawable.p058_g6_stem_lavender,
                R.drawable.p058_g6_left_leaf_lavender,  R.drawable.p058_g6_right_leaf_lavender,
                R.drawable.p058_g6_face_normal_lavender,
                0,
                40060010,
                R.drawable.p058_g6_face_hit_lavender, R.drawable.p058_g6_face_happy_lavender, R.drawable.p058_mini_icon_lavender};
    }

    /**
     * G4 stage of P059: lobelia stem and mini icon, shared p001_g4 leaves and faces.
     */
    int[] imgAr_P059_G4() {
        return new int[]{NO_IMAGE, R.drawable.p059_g4_stem_lobelia,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p059_mini_icon_lobelia};
    }

    /**
     * G5 stage of P059: full lobelia set, code 40050010.
     */
    int[] imgAr_P059_G5() {
        return new int[]{R.drawable.p059_g5_head_lobelia, R.drawable.p059_g5_stem_lobelia,
                R.drawable.p059_g5_left_leaf_lobelia,  R.drawable.p059_g5_right_leaf_lobelia,
                R.drawable.p059_g5_face_normal_lobelia,
                0,
                40050010,
                R.drawable.p059_g5_face_hit_lobelia, R.drawable.p059_g5_face_happy_lobelia, R.drawable.p059_mini_icon_lobelia};
    }

    /**
     * G6 stage of P059: full lobelia set, code 40060010.
     */
    int[] imgAr_P059_G6() {
        return new int[]{R.drawable.p059_g6_head_lobelia, R.drawable.p059_g6_stem_lobelia,
                R.drawable.p059_g6_left_leaf_lobelia,  R.drawable.p059_g6_right_leaf_lobelia,
                R.drawable.p059_g6_face_normal_lobelia,
                0,
                40060010,
                R.drawable.p059_g6_face_hit_lobelia, R.drawable.p059_g6_face_happy_lobelia, R.drawable.p059_mini_icon_lobelia};
    }

    /**
     * G4 stage of P060: balsam stem and mini icon, shared p001_g4 leaves and faces; code 40040010
     * like every other G4 getter here.
     */
    int[] imgAr_P060_G4() {
        return new int[]{NO_IMAGE, R.drawable.p060_g4_stem_balsam,
                R.drawable.p001_g4_left_leaf,  R.drawable.p001_g4_right_leaf,
                R.drawable.p001_g4_face_normal,
                0,
                40040010,
                R.drawable.p001_g4_face_hit, R.drawable.p001_g4_face_happy, R.drawable.p060_mini_icon_balsam};
    }

    /**
     * G5 stage of P060: full balsam set, code 40050010.
     */
    int[] imgAr_P060_G5() {
        return new int[]{R.drawable.p060_g5_head_balsam, R.drawable.p060_g5_stem_balsam,
                R.drawable.p060_g5_left_leaf_balsam,  R.drawable.p060_g5_right_leaf_balsam,
                R.drawable.p060_g5_face_normal_balsam,
                0,
                40050010,
                R.drawable.p060_g5_face_hit_balsam, R.drawable.p060_g5_face_happy_balsam, R.drawable.p060_mini_icon_balsam};
    }

    /**
     * G6 stage of P060, the last getter: full balsam set with code 40060040. As in every P getter,
     * slot 5 is 0 and slot 9 repeats the mini icon used at G4 and G5.
     */
    int[] imgAr_P060_G6() {
        return new int[]{R.drawable.p060_g6_head_balsam, R.drawable.p060_g6_stem_balsam,
                R.drawable.p060_g6_left_leaf_balsam,  R.drawable.p060_g6_right_leaf_balsam,
                R.drawable.p060_g6_face_normal_balsam,
                0,
                40060040,
                R.drawable.p060_g6_face_hit_balsam, R.drawable.p060_g6_face_happy_balsam, R.drawable.p060_mini_icon_balsam};
    }

}
