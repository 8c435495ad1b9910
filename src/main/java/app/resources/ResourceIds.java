/*
 * Provides fixed integer data to the rest of the program through public static final fields only;
 * it has no methods and no logic of its own. The scalar fields hold small values from 0 to 71,
 * grouped by a letter and a trailing digit, and different names often carry the same value. The
 * array fields hold larger ints, each either close to 16.8 million or just above 2.13 billion.
 * Within every array the entries run in strictly ascending order, so any lower-range values come
 * first. Scalar values are compile-time constants that javac copies into each class that uses
 * them, so a changed value reaches that class only after it is recompiled.
 */
package app.resources;

/**
 * Declared final, so no subclass can add or hide names here. All members are static fields whose
 * initializers run once, when the class is first initialized.
 */
public final class ResourceIds {
    /**
     * Each scalar value is a non-negative int no larger than 71. Distinct names may share a value:
     * ID_A0 and ID_A6 are both 15, and so is ID_Z. A value alone therefore cannot tell which name
     * produced it, and two such names cannot both be case labels in one switch, because javac
     * rejects duplicate labels.
     */
    public static final int ID_A0 = 15;
    public static final int ID_A1 = 16;
    /**
     * The digit-3 series starts at 2 here and rises by one per letter to ID_C3 at 4. ID_D3 then
     * steps to 6, so names that are neighbours in letter order are not always one apart in value.
     */
    public static final int ID_A3 = 2;
    public static final int ID_A4 = 1;
    public static final int ID_A6 = 15;
    /**
     * ID_A7, ID_B7 and ID_C7 hold 69, 70 and 71, the three largest scalar values in the class.
     */
    public static final int ID_A7 = 69;
    public static final int ID_B0 = 16;
    public static final int ID_B1 = 17;
    public static final int ID_B3 = 3;
    public static final int ID_B4 = 2;
    /**
     * ID_B5 opens a digit-5 run at 0, and each following letter through ID_K5 adds one, ending at
     * 9.
     */
    public static final int ID_B5 = 0;
    public static final int ID_B6 = 16;
    public static final int ID_B7 = 70;
    public static final int ID_C0 = 17;
    public static final int ID_C1 = 18;
    public static final int ID_C3 = 4;
    public static final int ID_C4 = 3;
    public static final int ID_C5 = 1;
    public static final int ID_C6 = 17;
    public static final int ID_C7 = 71;
    public static final int ID_D0 = 18;
    public static final int ID_D1 = 19;
    public static final int ID_D3 = 6;
    public static final int ID_D4 = 4;
    public static final int ID_D5 = 2;
    public static final int ID_D6 = 18;
    public static final int ID_E0 = 19;
    public static final int ID_E1 = 20;
    public static final int ID_E3 = 7;
    public static final int ID_E5 = 3;
    public static final int ID_E6 = 19;
    /**
     * The digit-7 series starts over here: ID_E7 is 0 while ID_A7 above is 69, so value order does
     * not follow letter order across the alphabet.
     */
    public static final int ID_E7 = 0;
    public static final int ID_F0 = 20;
    public static final int ID_F1 = 21;
    public static final int ID_F3 = 8;
    public static final int ID_F5 = 4;
    public static final int ID_F6 = 20;
    public static final int ID_F7 = 1;
    public static final int ID_G0 = 21;
    public static final int ID_G1 = 22;
    public static final int ID_G3 = 9;
    public static final int ID_G5 = 5;
    public static final int ID_G6 = 21;
    public static final int ID_G7 = 2;
    public static final int ID_H0 = 22;
    public static final int ID_H1 = 23;
    public static final int ID_H5 = 6;
    public static final int ID_H6 = 22;
    public static final int ID_I0 = 23;
    /**
     * ID_I3 starts a second digit-3 run at 0 that climbs to ID_R3 at 9. Because the two runs
     * overlap, ID_A3 and ID_K3 both equal 2.
     */
    public static final int ID_I3 = 0;
    public static final int ID_I5 = 7;
    public static final int ID_I6 = 23;
    public static final int ID_J0 = 24;
    public static final int ID_J1 = 0;
    public static final int ID_J3 = 1;
    public static final int ID_J5 = 8;
    public static final int ID_J6 = 24;
    /**
     * ID_K through ID_Z take the values 0 to 15 in letter order, one apart each. That puts ID_Z at
     * 15, the same value as ID_A0 and ID_A6.
     */
    public static final int ID_K = 0;
    public static final int ID_K0 = 25;
    public static final int ID_K1 = 1;
    public static final int ID_K3 = 2;
    public static final int ID_K5 = 9;
    public static final int ID_K6 = 25;
    /**
     * ID_L is 1, while the lowercase ID_l further down is 0. Java names are case-sensitive, so
     * these are two separate constants, and a slip in case silently selects the other value.
     */
    public static final int ID_L = 1;
    public static final int ID_L0 = 26;
    public static final int ID_L3 = 3;
    public static final int ID_L6 = 26;
    public static final int ID_M = 2;
    public static final int ID_M0 = 27;
    public static final int ID_M3 = 4;
    public static final int ID_M6 = 27;
    public static final int ID_N = 3;
    public static final int ID_N0 = 28;
    public static final int ID_N3 = 5;
    public static final int ID_N6 = 28;
    public static final int ID_O = 4;
    public static final int ID_O0 = 29;
    public static final int ID_O3 = 6;
    public static final int ID_O6 = 29;
    public static final int ID_P = 5;
    public static final int ID_P0 = 30;
    public static final int ID_P3 = 7;
    public static final int ID_P6 = 30;
    public static final int ID_Q = 6;
    public static final int ID_Q0 = 31;
    public static final int ID_Q3 = 8;
    public static final int ID_Q6 = 31;
    public static final int ID_R = 7;
    public static final int ID_R0 = 32;
    public static final int ID_R3 = 9;
    public static final int ID_R6 = 32;
    public static final int ID_S = 8;
    public static final int ID_S0 = 33;
    public static final int ID_S2 = 0;
    public static final int ID_S6 = 33;
    public static final int ID_T = 9;
    public static final int ID_T0 = 34;
    public static final int ID_T2 = 1;
    public static final int ID_T6 = 34;
    public static final int ID_U = 10;
    public static final int ID_U0 = 35;
    public static final int ID_U2 = 2;
    public static final int ID_U3 = 0;
    public static final int ID_U6 = 35;
    public static final int ID_V = 11;
    public static final int ID_V0 = 36;
    public static final int ID_V2 = 3;
    public static final int ID_V3 = 1;
    public static final int ID_V5 = 0;
    public static final int ID_V6 = 36;
    public static final int ID_W = 12;
    public static final int ID_W0 = 37;
    public static final int ID_W2 = 4;
    public static final int ID_W3 = 2;
    public static final int ID_W5 = 1;
    public static final int ID_W6 = 37;
    public static final int ID_X = 13;
    /**
     * ID_X0 is 39 while ID_W0 is 37 and ID_X6 is 38. The digit-0 and digit-6 series agree value
     * for value from A to W, then differ by one from X to Z, where ID_Z0 is 41 and ID_Z6 is 40.
     */
    public static final int ID_X0 = 39;
    public static final int ID_X2 = 5;
    public static final int ID_X3 = 3;
    public static final int ID_X4 = 0;
    public static final int ID_X5 = 2;
    public static final int ID_X6 = 38;
    public static final int ID_Y = 14;
    public static final int ID_Y0 = 40;
    public static final int ID_Y1 = 0;
    public static final int ID_Y3 = 4;
    public static final int ID_Y5 = 3;
    public static final int ID_Y6 = 39;
    public static final int ID_Z = 15;
    public static final int ID_Z0 = 41;
    public static final int ID_Z1 = 1;
    public static final int ID_Z2 = 0;
    public static final int ID_Z3 = 6;
    public static final int ID_Z5 = 4;
    public static final int ID_Z6 = 40;
    /**
     * Lowercase names carry their own values, separate from the uppercase series. For example,
     * ID_a0 is 16 although ID_A0 is 15, and ID_a6 is 5 although ID_A6 is 15.
     */
    public static final int ID_a0 = 16;
    public static final int ID_a3 = 1;
    public static final int ID_a4 = 7;
    public static final int ID_a6 = 5;
    public static final int ID_a7 = 41;
    public static final int ID_b0 = 17;
    public static final int ID_b2 = 0;
    public static final int ID_b3 = 2;
    public static final int ID_b4 = 8;
    public static final int ID_b6 = 6;
    public static final int ID_b7 = 42;
    public static final int ID_c0 = 18;
    public static final int ID_c2 = 1;
    public static final int ID_c3 = 3;
    public static final int ID_c4 = 9;
    public static final int ID_c6 = 7;
    public static final int ID_c7 = 43;
    public static final int ID_d0 = 19;
    public static final int ID_d1 = 0;
    public static final int ID_d2 = 2;
    public static final int ID_d3 = 4;
    public static final int ID_d4 = 10;
    public static final int ID_d5 = 0;
    public static final int ID_d6 = 8;
    public static final int ID_d7 = 44;
    public static final int ID_e0 = 20;
    public static final int ID_e1 = 1;
    public static final int ID_e2 = 3;
    public static final int ID_e3 = 5;
    public static final int ID_e6 = 9;
    public static final int ID_e7 = 45;
    public static final int ID_f0 = 21;
    public static final int ID_f2 = 4;
    public static final int ID_f3 = 6;
    public static final int ID_f6 = 10;
    public static final int ID_f7 = 46;
    public static final int ID_g0 = 23;
    public static final int ID_g1 = 0;
    public static final int ID_g2 = 5;
    public static final int ID_g3 = 7;
    public static final int ID_g6 = 12;
    public static final int ID_g7 = 47;
    public static final int ID_h1 = 1;
    public static final int ID_h2 = 6;
    public static final int ID_h3 = 8;
    public static final int ID_h4 = 0;
    public static final int ID_h5 = 0;
    public static final int ID_h6 = 14;
    public static final int ID_h7 = 48;
    public static final int ID_i1 = 2;
    public static final int ID_i2 = 7;
    public static final int ID_i3 = 9;
    public static final int ID_i4 = 1;
    public static final int ID_i5 = 1;
    public static final int ID_i7 = 49;
    public static final int ID_j2 = 8;
    public static final int ID_j3 = 10;
    public static final int ID_j5 = 2;
    public static final int ID_j6 = 0;
    public static final int ID_j7 = 50;
    public static final int ID_k1 = 0;
    public static final int ID_k2 = 9;
    public static final int ID_k3 = 11;
    public static final int ID_k4 = 0;
    public static final int ID_k5 = 3;
    public static final int ID_k7 = 51;
    /**
     * ID_l through ID_t take 0 to 8 in letter order. ID_w, ID_x and ID_y below restart at 0, so
     * ID_l and ID_w are equal.
     */
    public static final int ID_l = 0;
    public static final int ID_l1 = 1;
    public static final int ID_l2 = 10;
    public static final int ID_l3 = 12;
    public static final int ID_l4 = 1;
    public static final int ID_l5 = 4;
    public static final int ID_l6 = 0;
    public static final int ID_l7 = 52;
    public static final int ID_m = 1;
    /**
     * ID_m0 starts the lowercase digit-0 series at 0 and ID_n0 is 1, but ID_o0 is 3. The step from
     * n0 to o0 is therefore two, not one.
     */
    public static final int ID_m0 = 0;
    public static final int ID_m1 = 2;
    public static final int ID_m2 = 11;
    public static final int ID_m3 = 13;
    public static final int ID_m5 = 5;
    public static final int ID_m6 = 1;
    public static final int ID_m7 = 53;
    public static final int ID_n = 2;
    public static final int ID_n0 = 1;
    public static final int ID_n1 = 3;
    public static final int ID_n2 = 12;
    public static final int ID_n3 = 14;
    public static final int ID_n5 = 6;
    public static final int ID_n6 = 2;
    public static final int ID_n7 = 54;
    public static final int ID_o = 3;
    public static final int ID_o0 = 3;
    public static final int ID_o1 = 4;
    public static final int ID_o2 = 15;
    public static final int ID_o3 = 15;
    public static final int ID_o4 = 0;
    public static final int ID_o5 = 7;
    public static final int ID_o6 = 3;
    public static final int ID_o7 = 55;
    public static final int ID_p = 4;
    public static final int ID_p0 = 4;
    public static final int ID_p1 = 5;
    public static final int ID_p2 = 16;
    public static final int ID_p3 = 16;
    public static final int ID_p4 = 1;
    public static final int ID_p5 = 8;
    public static final int ID_p6 = 4;
    public static final int ID_p7 = 56;
    public static final int ID_q = 5;
    public static final int ID_q0 = 5;
    public static final int ID_q1 = 6;
    public static final int ID_q3 = 19;
    public static final int ID_q4 = 2;
    public static final int ID_q5 = 9;
    public static final int ID_q6 = 5;
    public static final int ID_q7 = 57;
    public static final int ID_r = 6;
    public static final int ID_r0 = 6;
    public static final int ID_r1 = 7;
    public static final int ID_r2 = 0;
    public static final int ID_r3 = 20;
    public static final int ID_r6 = 6;
    public static final int ID_r7 = 58;
    public static final int ID_s = 7;
    public static final int ID_s0 = 7;
    public static final int ID_s1 = 8;
    public static final int ID_s3 = 21;
    public static final int ID_s4 = 0;
    public static final int ID_s6 = 7;
    public static final int ID_s7 = 59;
    public static final int ID_t = 8;
    public static final int ID_t0 = 8;
    public static final int ID_t1 = 9;
    public static final int ID_t4 = 1;
    public static final int ID_t5 = 2;
    public static final int ID_t6 = 8;
    public static final int ID_t7 = 62;
    public static final int ID_u0 = 9;
    public static final int ID_u1 = 10;
    public static final int ID_u3 = 0;
    public static final int ID_u4 = 2;
    public static final int ID_u5 = 3;
    public static final int ID_u6 = 9;
    public static final int ID_u7 = 63;
    public static final int ID_v0 = 10;
    public static final int ID_v1 = 11;
    public static final int ID_v3 = 1;
    public static final int ID_v5 = 4;
    public static final int ID_v6 = 10;
    public static final int ID_v7 = 64;
    public static final int ID_w = 0;
    public static final int ID_w0 = 11;
    public static final int ID_w1 = 12;
    public static final int ID_w2 = 0;
    public static final int ID_w3 = 2;
    public static final int ID_w4 = 0;
    public static final int ID_w5 = 5;
    public static final int ID_w6 = 11;
    public static final int ID_w7 = 65;
    public static final int ID_x = 1;
    public static final int ID_x0 = 12;
    public static final int ID_x1 = 13;
    public static final int ID_x2 = 1;
    public static final int ID_x3 = 3;
    public static final int ID_x4 = 1;
    public static final int ID_x5 = 6;
    public static final int ID_x6 = 12;
    public static final int ID_x7 = 66;
    public static final int ID_y = 2;
    public static final int ID_y0 = 13;
    public static final int ID_y1 = 14;
    public static final int ID_y2 = 2;
    public static final int ID_y6 = 13;
    public static final int ID_y7 = 67;
    public static final int ID_z0 = 14;
    public static final int ID_z1 = 15;
    public static final int ID_z3 = 1;
    public static final int ID_z4 = 0;
    public static final int ID_z6 = 14;
    public static final int ID_z7 = 68;
    /**
     * IDS_a has 29 entries, from 2130903119 at index 0 to 2130904385 at index 28, all in the upper
     * range. Every array field keeps its entries strictly ascending with no repeats, which is what
     * java.util.Arrays.binarySearch requires to find a value.
     */
    public static final int[] IDS_a = new int[]{
        2130903119, 2130903126, 2130903127, 2130903367, 2130903368, 2130903369, 2130903370, 2130903371,
        2130903372, 2130903444, 2130903464, 2130903465, 2130903497, 2130903637, 2130903645, 2130903651,
        2130903652, 2130903657, 2130903677, 2130903701, 2130903826, 2130903978, 2130904050, 2130904058,
        2130904059, 2130904232, 2130904236, 2130904371, 2130904385
    };
    /**
     * IDS_b holds one element. Its value, 16842931, also sits at index 0 of IDS_S1, IDS_M2 and
     * IDS_Q4.
     */
    public static final int[] IDS_b = new int[]{
        16842931
    };
    /**
     * The single value 16843071 in IDS_c also opens IDS_j0. It appears as well in IDS_N1, IDS_O1,
     * IDS_Q1, IDS_I7 and IDS_k6.
     */
    public static final int[] IDS_c = new int[]{
        16843071
    };
    /**
     * IDS_d has length 0: a loop over it runs no times, and reading index 0 throws
     * ArrayIndexOutOfBoundsException. IDS_z further down is a separate empty array, so IDS_d ==
     * IDS_z is false even though their contents match.
     */
    public static final int[] IDS_d = new int[0];
    /**
     * IDS_e shares 2130903119, 2130903126, 2130903637, 2130904236 and 2130904385 with IDS_a. Of
     * its six entries, only 2130903282 is absent from IDS_a.
     */
    public static final int[] IDS_e = new int[]{
        2130903119, 2130903126, 2130903282, 2130903637, 2130904236, 2130904385
    };
    public static final int[] IDS_f = new int[]{
        2130903524, 2130903683
    };
    /**
     * In IDS_g the one lower-range value, 16842994, is at index 0. The seven upper-range values
     * follow at indexes 1 to 7.
     */
    public static final int[] IDS_g = new int[]{
        16842994, 2130903197, 2130903200, 2130903815, 2130903816, 2130903974, 2130904134, 2130904142
    };
    /**
     * IDS_h and IDS_N5 hold the same six values in the same order, but they are two distinct array
     * objects. IDS_h == IDS_N5 is false, while java.util.Arrays.equals(IDS_h, IDS_N5) is true.
     */
    public static final int[] IDS_h = new int[]{
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    /**
     * 16843161 is the last entry of IDS_i, the first of IDS_j, and the only one of IDS_O5. Its
     * index is 1 in IDS_i but 0 in the other two.
     */
    public static final int[] IDS_i = new int[]{
        16842960, 16843161
    };
    public static final int[] IDS_j = new int[]{
        16843161, 16843849, 16843850, 16843851
    };
    /**
     * IDS_k has 9 entries: three lower-range values at indexes 0 to 2, then six upper-range values
     * at indexes 3 to 8.
     */
    public static final int[] IDS_k = new int[]{
        16842964, 16843919, 16844096, 2130903497, 2130903525, 2130903802, 2130903803, 2130903804,
        2130904193
    };
    /**
     * IDS_u holds two pairs of consecutive values: 2130904184 with 2130904185, and 2130904189 with
     * 2130904190.
     */
    public static final int[] IDS_u = new int[]{
        2130904184, 2130904185, 2130904189, 2130904190
    };
    public static final int[] IDS_v = new int[]{
        2130903798, 2130903799, 2130903800
    };
    public static final int[] IDS_z = new int[0];
    /**
     * IDS_A, like IDS_B below, has four entries: one lower-range value at index 0 and three
     * upper-range values at indexes 1 to 3.
     */
    public static final int[] IDS_A = new int[]{
        16843033, 2130904173, 2130904368, 2130904369
    };
    public static final int[] IDS_B = new int[]{
        16843074, 2130904361, 2130904362, 2130904363
    };
    /**
     * All seven entries of IDS_C lie in the lower range, from 16842804 to 16843667. 16842804 also
     * leads IDS_D, IDS_l0, IDS_e5, IDS_f5, IDS_r4, IDS_D7 and IDS_I7.
     */
    public static final int[] IDS_C = new int[]{
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };
    /**
     * IDS_D holds 22 entries, one of them in the lower range. Its values 2130903596, 2130903605,
     * 2130904278 and 2130904333 also form the last four entries of IDS_U5.
     */
    public static final int[] IDS_D = new int[]{
        16842804, 2130903112, 2130903113, 2130903114, 2130903115, 2130903116, 2130903477, 2130903478,
        2130903479, 2130903480, 2130903482, 2130903483, 2130903484, 2130903485, 2130903501, 2130903557,
        2130903596, 2130903605, 2130903727, 2130903808, 2130904278, 2130904333
    };
    /**
     * IDS_E has 127 entries. The first two, 16842839 and 16842926, are its only lower-range
     * values, so every index from 2 to 126 holds an upper-range value.
     */
    public static final int[] IDS_E = new int[]{
        16842839, 16842926, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048,
        2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903055, 2130903057,
        2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065,
        2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073,
        2130903074, 2130903075, 2130903079, 2130903084, 2130903085, 2130903086, 2130903087, 2130903110,
        2130903169, 2130903189, 2130903190, 2130903191, 2130903192, 2130903193, 2130903202, 2130903203,
        2130903229, 2130903240, 2130903295, 2130903296, 2130903297, 2130903299, 2130903300, 2130903301,
        2130903302, 2130903327, 2130903329, 2130903351, 2130903382, 2130903461, 2130903462, 2130903463,
        2130903467, 2130903472, 2130903489, 2130903490, 2130903494, 2130903495, 2130903496, 2130903651,
        2130903670, 2130903811, 2130903812, 2130903813, 2130903814, 2130903817, 2130903818, 2130903819,
        2130903820, 2130903821, 2130903822, 2130903823, 2130903824, 2130903825, 2130904022, 2130904023,
        2130904024, 2130904049, 2130904051, 2130904067, 2130904069, 2130904070, 2130904071, 2130904104,
        2130904105, 2130904106, 2130904107, 2130904152, 2130904153, 2130904243, 2130904301, 2130904303,
        2130904304, 2130904305, 2130904307, 2130904308, 2130904309, 2130904310, 2130904321, 2130904322,
        2130904388, 2130904389, 2130904391, 2130904392, 2130904432, 2130904447, 2130904448, 2130904449,
        2130904450, 2130904451, 2130904452, 2130904453, 2130904454, 2130904455, 2130904456
    };
    /**
     * All 22 entries of IDS_F are upper-range, so its index 0 already holds 2130903120.
     */
    public static final int[] IDS_F = new int[]{
        2130903120, 2130903130, 2130903131, 2130903132, 2130903133, 2130903134, 2130903136, 2130903137,
        2130903138, 2130903139, 2130903140, 2130903141, 2130903142, 2130903143, 2130903144, 2130903653,
        2130903654, 2130903902, 2130903998, 2130904000, 2130904429, 2130904430
    };
    /**
     * IDS_G has 9 entries, with the single lower-range value 16843065 at index 0.
     */
    public static final int[] IDS_G = new int[]{
        16843065, 2130903642, 2130903678, 2130903916, 2130904125, 2130904128, 2130904400, 2130904403,
        2130904408
    };
    /**
     * IDS_H has 17 upper-range entries. 2130904015, 2130904017 and 2130904018 are shared with
     * IDS_J and IDS_E2.
     */
    public static final int[] IDS_H = new int[]{
        2130903083, 2130903128, 2130903497, 2130903543, 2130903544, 2130903545, 2130903546, 2130903547,
        2130903548, 2130903549, 2130903646, 2130903912, 2130903977, 2130904015, 2130904017, 2130904018,
        2130904083
    };
    public static final int[] IDS_I = new int[]{
        16843072, 2130903357, 2130903695
    };
    /**
     * IDS_J has 24 entries. Its indexes 14 to 20, from 2130903851 through 2130904021, hold exactly
     * the seven entries of IDS_E2 in the same order. So IDS_E2[i] equals IDS_J[i + 14]; for
     * example, IDS_E2[3] and IDS_J[17] are both 2130904015.
     */
    public static final int[] IDS_J = new int[]{
        16843039, 16843040, 16843840, 2130903128, 2130903152, 2130903153, 2130903154, 2130903155,
        2130903156, 2130903158, 2130903159, 2130903160, 2130903161, 2130903629, 2130903851, 2130903852,
        2130903853, 2130904015, 2130904017, 2130904018, 2130904021, 2130904112, 2130904120, 2130904124
    };
    public static final int[] IDS_h0 = new int[]{
        2130903090
    };
    public static final int[] IDS_i0 = new int[]{
        2130904066, 2130904123
    };
    /**
     * IDS_j0 has 13 entries. Of the run 2130903373 to 2130903379 it holds five values, skipping
     * 2130903375 and 2130903378. IDS_r5 holds all seven values of that run.
     */
    public static final int[] IDS_j0 = new int[]{
        16843071, 16843072, 2130903206, 2130903207, 2130903208, 2130903210, 2130903211, 2130903212,
        2130903373, 2130903374, 2130903376, 2130903377, 2130903379
    };
    public static final int[] IDS_k0 = new int[]{
        16843016, 2130903226, 2130903227, 2130903228
    };
    /**
     * IDS_l0 has 42 entries, and the first seven are lower-range. Upper-range values therefore
     * start at index 7, with 2130903232.
     */
    public static final int[] IDS_l0 = new int[]{
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903232, 2130903233,
        2130903237, 2130903238, 2130903241, 2130903242, 2130903243, 2130903245, 2130903246, 2130903247,
        2130903248, 2130903249, 2130903250, 2130903251, 2130903256, 2130903257, 2130903258, 2130903260,
        2130903275, 2130903276, 2130903277, 2130903278, 2130903279, 2130903280, 2130903281, 2130903513,
        2130903643, 2130903658, 2130903662, 2130904088, 2130904112, 2130904120, 2130904131, 2130904323,
        2130904338
    };
    /**
     * IDS_a1 shares 2130904108 and 2130904144 with IDS_t3.
     */
    public static final int[] IDS_a1 = new int[]{
        2130903231, 2130903252, 2130903253, 2130903254, 2130904108, 2130904143, 2130904144
    };
    public static final int[] IDS_b1 = new int[]{
        2130903679, 2130903681, 2130903682
    };
    public static final int[] IDS_c1 = new int[]{
        2130903271, 2130903274
    };
    public static final int[] IDS_f1 = new int[]{
        2130903272, 2130903882, 2130904109
    };
    /**
     * IDS_j1 has 24 upper-range entries. One of them, 2130904371, also appears in IDS_a and
     * IDS_H7.
     */
    public static final int[] IDS_j1 = new int[]{
        2130903286, 2130903287, 2130903288, 2130903380, 2130903527, 2130903528, 2130903529, 2130903530,
        2130903531, 2130903532, 2130903533, 2130903534, 2130903542, 2130903607, 2130903905, 2130904097,
        2130904099, 2130904194, 2130904371, 2130904373, 2130904374, 2130904381, 2130904384, 2130904387
    };
    public static final int[] IDS_I1 = new int[]{
        2130903736, 2130903737
    };
    public static final int[] IDS_L1 = new int[]{
        16843173, 16843551, 16844359, 2130903091, 2130903723
    };
    /**
     * IDS_M1 shares its first two entries, 16843015 and 2130903194, with IDS_T3. IDS_T3 also holds
     * 2130903204 but not 2130903205.
     */
    public static final int[] IDS_M1 = new int[]{
        16843015, 2130903194, 2130903204, 2130903205
    };
    /**
     * IDS_N1 has 124 entries. It shares with IDS_O1 and IDS_Q1 a long run of consecutive
     * upper-range values beginning at 2130903738. 2130903784 is in none of the three, though
     * IDS_S1 holds it.
     */
    public static final int[] IDS_N1 = new int[]{
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
        16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903097, 2130903100,
        2130903146, 2130903147, 2130903148, 2130903225, 2130903362, 2130903363, 2130903476, 2130903576,
        2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584,
        2130903585, 2130903586, 2130903587, 2130903588, 2130903590, 2130903591, 2130903592, 2130903593,
        2130903594, 2130903632, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743,
        2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751,
        2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759,
        2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767,
        2130903768, 2130903769, 2130903770, 2130903771, 2130903772, 2130903773, 2130903774, 2130903775,
        2130903776, 2130903777, 2130903778, 2130903779, 2130903780, 2130903781, 2130903782, 2130903783,
        2130903785, 2130903786, 2130903787, 2130903788, 2130903789, 2130903790, 2130903791, 2130903792,
        2130903793, 2130903796, 2130903801, 2130903968, 2130903969, 2130904030, 2130904042, 2130904047,
        2130904061, 2130904062, 2130904063, 2130904411, 2130904415, 2130904417, 2130904437
    };
    /**
     * IDS_O1 ends with 2130903796, 2130903797 and 2130903801. 2130903797 is absent from IDS_N1 and
     * IDS_Q1, which go from 2130903796 straight to 2130903801.
     */
    public static final int[] IDS_O1 = new int[]{
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
        16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
        16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903146, 2130903147, 2130903148,
        2130903225, 2130903264, 2130903265, 2130903266, 2130903267, 2130903268, 2130903359, 2130903362,
        2130903363, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582,
        2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903590, 2130903591,
        2130903592, 2130903593, 2130903594, 2130903632, 2130903730, 2130903738, 2130903739, 2130903740,
        2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748,
        2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756,
        2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764,
        2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772,
        2130903773, 2130903774, 2130903775, 2130903776, 2130903777, 2130903778, 2130903779, 2130903780,
        2130903781, 2130903782, 2130903783, 2130903785, 2130903786, 2130903787, 2130903788, 2130903789,
        2130903790, 2130903791, 2130903792, 2130903793, 2130903796, 2130903797, 2130903801
    };
    public static final int[] IDS_P1 = new int[]{
        2130903365, 2130904046
    };
    /**
     * IDS_Q1 omits 2130903756 and 2130903779 from the shared run, although IDS_N1 holds both. As a
     * result, equal values sit at different indexes in the two arrays from 2130903757 onward.
     */
    public static final int[] IDS_Q1 = new int[]{
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
        16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
        2130903097, 2130903100, 2130903146, 2130903147, 2130903148, 2130903225, 2130903358, 2130903362,
        2130903363, 2130903460, 2130903476, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580,
        2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903588,
        2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903632, 2130903738, 2130903739,
        2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747,
        2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755,
        2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764,
        2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772,
        2130903773, 2130903774, 2130903775, 2130903776, 2130903777, 2130903778, 2130903780, 2130903781,
        2130903782, 2130903783, 2130903785, 2130903786, 2130903787, 2130903788, 2130903789, 2130903790,
        2130903791, 2130903792, 2130903793, 2130903796, 2130903801, 2130903968, 2130903969, 2130904030,
        2130904042, 2130904047, 2130904063, 2130904415, 2130904417
    };
    public static final int[] IDS_R1 = new int[]{
        2130903722, 2130904192
    };
    /**
     * IDS_S1 has seven entries, one in the lower range at index 0.
     */
    public static final int[] IDS_S1 = new int[]{
        16842931, 2130903733, 2130903734, 2130903735, 2130903784, 2130903794, 2130903795
    };
    /**
     * IDS_T1 has 11 upper-range entries, including the six consecutive values 2130903438 to
     * 2130903443.
     */
    public static final int[] IDS_T1 = new int[]{
        2130903108, 2130903438, 2130903439, 2130903440, 2130903441, 2130903442, 2130903443, 2130903445,
        2130903446, 2130903447, 2130903914
    };
    public static final int[] IDS_U1 = new int[]{
        2130903106, 2130903107, 2130903145, 2130903294, 2130903481, 2130903611, 2130904151, 2130904344
    };
    /**
     * IDS_V1 holds only 2130903497. This value is also present in IDS_a, IDS_k, IDS_H, IDS_W1,
     * IDS_a2, IDS_Y2, IDS_O4, IDS_Q4, IDS_e5 and IDS_A5.
     */
    public static final int[] IDS_V1 = new int[]{
        2130903497
    };
    public static final int[] IDS_W1 = new int[]{
        2130903285, 2130903497, 2130903535, 2130903536, 2130903643, 2130904131, 2130904135
    };
    public static final int[] IDS_X1 = new int[]{
        2130903150, 2130903151
    };
    public static final int[] IDS_a2 = new int[]{
        16842766, 2130903128, 2130903129, 2130903168, 2130903497, 2130903513, 2130903550, 2130903551,
        2130903643, 2130903656, 2130903904, 2130904056, 2130904088, 2130904112, 2130904120, 2130904131,
        2130904425
    };
    /**
     * IDS_q2 holds the first entry of IDS_X1 on its own, so 2130903150 is at index 0 in both
     * arrays.
     */
    public static final int[] IDS_q2 = new int[]{
        2130903150
    };
    public static final int[] IDS_s2 = new int[]{
        2130903712, 2130903809
    };
    /**
     * IDS_t2 is the unbroken run 2130903597 to 2130903603, so entry i equals 2130903597 + i.
     */
    public static final int[] IDS_t2 = new int[]{
        2130903597, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603
    };
    public static final int[] IDS_u2 = new int[]{
        16844082, 16844083, 16844095, 16844143, 16844144, 2130903595, 2130903604, 2130903605, 2130903606,
        2130904422
    };
    public static final int[] IDS_v2 = new int[]{
        16843017, 16843264, 2130903609
    };
    /**
     * IDS_A2 is IDS_z2 without its middle value 16842960. As a result, 16842961 sits at index 2 in
     * IDS_z2 but at index 1 in IDS_A2.
     */
    public static final int[] IDS_z2 = new int[]{
        16842755, 16842960, 16842961
    };
    public static final int[] IDS_A2 = new int[]{
        16842755, 16842961
    };
    /**
     * All 12 entries of IDS_B2 are in the lower range, ending with the four consecutive values
     * 16844048 to 16844051.
     */
    public static final int[] IDS_B2 = new int[]{
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
        16844049, 16844050, 16844051
    };
    /**
     * IDS_C2 starts with 16843173, which also begins IDS_L1 and appears in IDS_N4.
     */
    public static final int[] IDS_C2 = new int[]{
        16843173, 16844052
    };
    public static final int[] IDS_D2 = new int[]{
        2130903095, 2130903162, 2130903187, 2130903381, 2130903435, 2130903671, 2130903672, 2130903673,
        2130903674, 2130904013, 2130904091, 2130904092, 2130904093, 2130904439
    };
    public static final int[] IDS_E2 = new int[]{
        2130903851, 2130903852, 2130903853, 2130904015, 2130904017, 2130904018, 2130904021
    };
    /**
     * IDS_F2 has 19 entries. It keeps 16843552, 16843553 and 2130904411, none of which appear in
     * IDS_G2 or IDS_I2.
     */
    public static final int[] IDS_F2 = new int[]{
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840, 2130903437, 2130903610, 2130903968, 2130903970, 2130904411, 2130904415,
        2130904417
    };
    /**
     * IDS_G2 and IDS_I2 each have 21 entries and match at indexes 0 to 15. They differ only in the
     * last five: IDS_G2 ends with 2130904441 to 2130904445, and IDS_I2 with 2130904440 to
     * 2130904444.
     */
    public static final int[] IDS_G2 = new int[]{
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130903437, 2130903610, 2130903968, 2130903970, 2130904415, 2130904417, 2130904441,
        2130904442, 2130904443, 2130904444, 2130904445
    };
    public static final int[] IDS_H2 = new int[]{
        2130903437, 2130903476, 2130903610, 2130903720, 2130903970, 2130904030, 2130904032, 2130904033,
        2130904034, 2130904035, 2130904145, 2130904415
    };
    public static final int[] IDS_I2 = new int[]{
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130903437, 2130903610, 2130903968, 2130903970, 2130904415, 2130904417, 2130904440,
        2130904441, 2130904442, 2130904443, 2130904444
    };
    /**
     * IDS_J2 has 13 upper-range entries, with three runs of three consecutive values near its end.
     */
    public static final int[] IDS_J2 = new int[]{
        2130903610, 2130903970, 2130903971, 2130903972, 2130904001, 2130904003, 2130904004, 2130904419,
        2130904420, 2130904421, 2130904434, 2130904435, 2130904436
    };
    /**
     * IDS_K2 skips 2130903772 in the shared run, although IDS_N1 and IDS_V4 hold it.
     */
    public static final int[] IDS_K2 = new int[]{
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
        2130903146, 2130903147, 2130903148, 2130903225, 2130903362, 2130903363, 2130903632, 2130903738,
        2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746,
        2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754,
        2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762,
        2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770,
        2130903771, 2130903773, 2130903774, 2130903775, 2130903776, 2130903777, 2130903778, 2130903779,
        2130903780, 2130903781, 2130903782, 2130903783, 2130903785, 2130903786, 2130903787, 2130903788,
        2130903789, 2130903790, 2130903791, 2130903792, 2130903793, 2130903796, 2130903801, 2130903903,
        2130903907, 2130903915, 2130903919
    };
    /**
     * IDS_L2 has nine entries: five lower-range values at indexes 0 to 4 and four upper-range
     * values at indexes 5 to 8.
     */
    public static final int[] IDS_L2 = new int[]{
        16842927, 16842948, 16843046, 16843047, 16843048, 2130903465, 2130903470, 2130903910, 2130904129
    };
    /**
     * All four entries of IDS_M2 lie in the lower range.
     */
    public static final int[] IDS_M2 = new int[]{
        16842931, 16842996, 16842997, 16843137
    };
    public static final int[] IDS_N2 = new int[]{
        2130903676, 2130903680
    };
    public static final int[] IDS_O2 = new int[]{
        16843436, 16843437
    };
    public static final int[] IDS_P2 = new int[]{
        2130903121, 2130903122, 2130903123, 2130903124
    };
    public static final int[] IDS_Q2 = new int[]{
        2130903854, 2130903855, 2130903856, 2130903857, 2130903858, 2130903859
    };
    public static final int[] IDS_R2 = new int[]{
        16843296, 16843916, 2130904138, 2130904139, 2130904140, 2130904141
    };
    /**
     * IDS_Y2 has 22 entries. It and IDS_H3 both hold 16843191 through 16843194, at indexes 1 to 4
     * in IDS_Y2 (behind 16842964) and at indexes 0 to 3 in IDS_H3.
     */
    public static final int[] IDS_Y2 = new int[]{
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903128, 2130903129, 2130903390,
        2130903497, 2130903657, 2130903659, 2130903660, 2130903661, 2130903663, 2130903664, 2130904088,
        2130904112, 2130904120, 2130904224, 2130904225, 2130904386
    };
    public static final int[] IDS_t3 = new int[]{
        16842766, 2130903230, 2130904108, 2130904144
    };
    /**
     * IDS_y3 has ten entries and ends with the consecutive values 2130904457 to 2130904459.
     */
    public static final int[] IDS_y3 = new int[]{
        16843277, 2130903448, 2130903449, 2130903450, 2130903451, 2130903997, 2130904068, 2130904457,
        2130904458, 2130904459
    };
    public static final int[] IDS_H3 = new int[]{
        16843191, 16843192, 16843193, 16843194, 2130903693, 2130903705, 2130903706, 2130903713,
        2130903714, 2130903718
    };
    public static final int[] IDS_S3 = new int[]{
        16843237, 2130903209, 2130903232, 2130903234, 2130903235, 2130903236, 2130903237, 2130904088,
        2130904112, 2130904120, 2130904186, 2130904224, 2130904225
    };
    /**
     * IDS_T3 has 11 entries, with 16843015 at index 0 and 2130904427 at index 10.
     */
    public static final int[] IDS_T3 = new int[]{
        16843015, 2130903194, 2130903196, 2130903198, 2130903199, 2130903204, 2130903224, 2130903239,
        2130903514, 2130903521, 2130904427
    };
    public static final int[] IDS_e4 = new int[]{
        2130904187, 2130904188
    };
    public static final int[] IDS_f4 = new int[]{
        2130903466, 2130903468, 2130903469, 2130903471, 2130903728
    };
    /**
     * Both values in IDS_g4 occur in IDS_T3, at its indexes 5 and 10. IDS_R5 holds the second
     * value, 2130904427, alone.
     */
    public static final int[] IDS_g4 = new int[]{
        2130903204, 2130904427
    };
    /**
     * The pair in IDS_j4 also appears in IDS_J, IDS_l0, IDS_a2, IDS_Y2, IDS_S3, IDS_r5, IDS_s5,
     * IDS_A5, IDS_k6 and IDS_Q4.
     */
    public static final int[] IDS_j4 = new int[]{
        2130904112, 2130904120
    };
    public static final int[] IDS_m4 = new int[]{
        2130904349, 2130904350, 2130904351, 2130904404, 2130904405, 2130904406
    };
    /**
     * IDS_n4 and IDS_r4 share their last two entries, 16844159 and 2130903808, and differ only at
     * index 0.
     */
    public static final int[] IDS_n4 = new int[]{
        16843958, 16844159, 2130903808
    };
    public static final int[] IDS_r4 = new int[]{
        16842804, 16844159, 2130903808
    };
    public static final int[] IDS_v4 = new int[]{
        2130903273, 2130903721
    };
    public static final int[] IDS_y4 = new int[]{
        2130903827, 2130903829, 2130903977, 2130904233, 2130904372
    };
    /**
     * Five of the six values in IDS_E4 reappear in IDS_F4. 16843232 does not, because IDS_F4 moves
     * from 16843231 straight to 16843233.
     */
    public static final int[] IDS_E4 = new int[]{
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };
    public static final int[] IDS_F4 = new int[]{
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
        16843235, 16843236, 16843237, 16843375, 2130903056, 2130903076, 2130903078, 2130903094, 2130903366,
        2130903663, 2130903664, 2130903999, 2130904126, 2130904394
    };
    public static final int[] IDS_G4 = new int[]{
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130904055, 2130904226
    };
    /**
     * IDS_H4 is the unbroken run 2130903922 to 2130903927.
     */
    public static final int[] IDS_H4 = new int[]{
        2130903922, 2130903923, 2130903924, 2130903925, 2130903926, 2130903927
    };
    public static final int[] IDS_I4 = new int[]{
        2130903097, 2130903100, 2130903476, 2130903967, 2130903969, 2130904030, 2130904061, 2130904062,
        2130904063, 2130904415
    };
    public static final int[] IDS_J4 = new int[]{
        2130904002, 2130904005
    };
    public static final int[] IDS_K4 = new int[]{
        2130903104, 2130903436, 2130903730, 2130903928, 2130903968, 2130904132
    };
    public static final int[] IDS_L4 = new int[]{
        2130903452, 2130903731
    };
    public static final int[] IDS_M4 = new int[]{
        2130904275, 2130904276, 2130904277
    };
    public static final int[] IDS_N4 = new int[]{
        16843093, 16843097, 16843173, 2130903850, 2130904112
    };
    /**
     * IDS_O4 has 14 entries, all upper-range, with the consecutive values 2130903702 to 2130903704
     * and 2130903716 to 2130903718.
     */
    public static final int[] IDS_O4 = new int[]{
        2130903128, 2130903497, 2130903691, 2130903692, 2130903697, 2130903698, 2130903702, 2130903703,
        2130903704, 2130903716, 2130903717, 2130903718, 2130903726, 2130903911
    };
    public static final int[] IDS_P4 = new int[]{
        2130903636, 2130903700, 2130903913, 2130904015, 2130904021
    };
    /**
     * IDS_Q4 has 35 entries. Four are lower-range, at indexes 0 to 3, and 2130903704 through
     * 2130903711 form its longest unbroken run.
     */
    public static final int[] IDS_Q4 = new int[]{
        16842931, 16842964, 16842973, 16843039, 2130903171, 2130903468, 2130903469, 2130903487,
        2130903497, 2130903636, 2130903692, 2130903694, 2130903696, 2130903697, 2130903698, 2130903699,
        2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711,
        2130903715, 2130903718, 2130903719, 2130903911, 2130904112, 2130904120, 2130904227, 2130904228,
        2130904229, 2130904230, 2130904395
    };
    public static final int[] IDS_R4 = new int[]{
        2130903270, 2130904274
    };
    /**
     * IDS_S4 has 19 upper-range entries, including the runs 2130904155 to 2130904159 and
     * 2130904396 to 2130904398.
     */
    public static final int[] IDS_S4 = new int[]{
        2130903109, 2130903473, 2130903474, 2130903475, 2130903807, 2130903899, 2130903906, 2130903973,
        2130903995, 2130904007, 2130904090, 2130904155, 2130904156, 2130904157, 2130904158, 2130904159,
        2130904396, 2130904397, 2130904398
    };
    public static final int[] IDS_T4 = new int[]{
        16843126, 16843465, 2130904012
    };
    public static final int[] IDS_U4 = new int[]{
        2130904183
    };
    public static final int[] IDS_V4 = new int[]{
        16842972, 16843551, 2130903772, 2130903968, 2130904437
    };
    public static final int[] IDS_W4 = new int[]{
        2130903882
    };
    public static final int[] IDS_Y4 = new int[]{
        2130903917, 2130904428
    };
    public static final int[] IDS_Z4 = new int[]{
        2130904014, 2130904020
    };
    /**
     * IDS_a5 has 12 entries, three lower-range followed by the run 2130903552 to 2130903556 and
     * four more.
     */
    public static final int[] IDS_a5 = new int[]{
        16842948, 16842987, 16842993, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556,
        2130903732, 2130904087, 2130904150, 2130904174
    };
    public static final int[] IDS_b5 = new int[]{
        2130903685
    };
    public static final int[] IDS_c5 = new int[]{
        2130903157
    };
    /**
     * IDS_e5 has 12 entries. Its values 16842804, 16843087, 16843088 and 2130903644 also appear in
     * IDS_f5, which has 27 entries.
     */
    public static final int[] IDS_e5 = new int[]{
        16842804, 16843087, 16843088, 2130903453, 2130903455, 2130903497, 2130903608, 2130903644,
        2130903977, 2130904224, 2130904225, 2130904370
    };
    public static final int[] IDS_f5 = new int[]{
        16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130903098, 2130903099,
        2130903111, 2130903275, 2130903356, 2130903454, 2130903631, 2130903636, 2130903644, 2130903665,
        2130903729, 2130904064, 2130904065, 2130904101, 2130904102, 2130904103, 2130904231, 2130904240,
        2130904426, 2130904438
    };
    /**
     * IDS_g5 holds 2130903385 to 2130903395 except 2130903390, so ten entries in all. IDS_Y2 holds
     * 2130903390.
     */
    public static final int[] IDS_g5 = new int[]{
        2130903385, 2130903386, 2130903387, 2130903388, 2130903389, 2130903391, 2130903392, 2130903393,
        2130903394, 2130903395
    };
    public static final int[] IDS_r5 = new int[]{
        2130903373, 2130903374, 2130903375, 2130903376, 2130903377, 2130903378, 2130903379, 2130904112,
        2130904120, 2130904224, 2130904225
    };
    public static final int[] IDS_s5 = new int[]{
        16843039, 16843040, 16843840, 2130903128, 2130903152, 2130903384, 2130904112, 2130904120
    };
    public static final int[] IDS_y5 = new int[]{
        16842766, 16842788, 16843078, 16843486, 16843487, 2130903633, 2130903634, 2130903724, 2130903725,
        2130903918, 2130904347, 2130904348, 2130904352, 2130904353, 2130904354, 2130904358, 2130904359,
        2130904360, 2130904364, 2130904365, 2130904366, 2130904400, 2130904401, 2130904402, 2130904407
    };
    /**
     * IDS_z5 is the unbroken run 2130904147 to 2130904149.
     */
    public static final int[] IDS_z5 = new int[]{
        2130904147, 2130904148, 2130904149
    };
    public static final int[] IDS_A5 = new int[]{
        16843039, 2130903077, 2130903102, 2130903125, 2130903128, 2130903129, 2130903497, 2130903900,
        2130904112, 2130904120
    };
    /**
     * IDS_L5 ends with 2130904050, which also appears in IDS_a and IDS_H7.
     */
    public static final int[] IDS_L5 = new int[]{
        16842930, 16843126, 16843131, 16843362, 2130904050
    };
    public static final int[] IDS_M5 = new int[]{
        16842960, 2130903364
    };
    public static final int[] IDS_N5 = new int[]{
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    public static final int[] IDS_O5 = new int[]{
        16843161
    };
    public static final int[] IDS_P5 = new int[]{
        2130903456
    };
    /**
     * IDS_Q5 has 14 entries: three lower-range values, then eleven upper-range values from
     * 2130904133 on.
     */
    public static final int[] IDS_Q5 = new int[]{
        16843044, 16843045, 16843074, 2130904133, 2130904154, 2130904241, 2130904242, 2130904244,
        2130904355, 2130904356, 2130904357, 2130904399, 2130904409, 2130904410
    };
    public static final int[] IDS_R5 = new int[]{
        2130904427
    };
    public static final int[] IDS_S5 = new int[]{
        16842754, 16842994, 16843087
    };
    /**
     * IDS_T5 holds 27 values from 2130904245 to 2130904273, with 2130904267 and 2130904270 absent.
     * From 2130904268 on, entry i is therefore larger than 2130904245 + i.
     */
    public static final int[] IDS_T5 = new int[]{
        2130904245, 2130904246, 2130904247, 2130904248, 2130904249, 2130904250, 2130904251, 2130904252,
        2130904253, 2130904254, 2130904255, 2130904256, 2130904257, 2130904258, 2130904259, 2130904260,
        2130904261, 2130904262, 2130904263, 2130904264, 2130904265, 2130904266, 2130904268, 2130904269,
        2130904271, 2130904272, 2130904273
    };
    /**
     * IDS_U5 has 16 entries: 12 lower-range values at indexes 0 to 11, then four upper-range
     * values at indexes 12 to 15.
     */
    public static final int[] IDS_U5 = new int[]{
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16844165, 2130903596, 2130903605, 2130904278, 2130904333
    };
    public static final int[] IDS_i6 = new int[]{
        2130904328
    };
    /**
     * IDS_k6 has seven lower-range entries at indexes 0 to 6. Upper-range values follow in runs
     * such as 2130903176 to 2130903186 and 2130904176 to 2130904182.
     */
    public static final int[] IDS_k6 = new int[]{
        16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903176, 2130903177,
        2130903178, 2130903179, 2130903180, 2130903181, 2130903182, 2130903183, 2130903184, 2130903185,
        2130903186, 2130903396, 2130903397, 2130903398, 2130903399, 2130903400, 2130903401, 2130903503,
        2130903504, 2130903505, 2130903506, 2130903507, 2130903508, 2130903509, 2130903510, 2130903515,
        2130903516, 2130903517, 2130903518, 2130903519, 2130903520, 2130903522, 2130903523, 2130903526,
        2130903638, 2130903639, 2130903640, 2130903641, 2130903647, 2130903648, 2130903649, 2130903650,
        2130904025, 2130904026, 2130904027, 2130904028, 2130904029, 2130904043, 2130904044, 2130904045,
        2130904052, 2130904053, 2130904054, 2130904112, 2130904120, 2130904176, 2130904177, 2130904178,
        2130904179, 2130904180, 2130904181, 2130904182, 2130904237, 2130904238, 2130904239
    };
    public static final int[] IDS_D7 = new int[]{
        16842804, 2130903511, 2130903512
    };
    /**
     * IDS_H7 has 30 entries. It holds the six consecutive values 2130903367 to 2130903372 that
     * IDS_a also holds.
     */
    public static final int[] IDS_H7 = new int[]{
        16842927, 16843072, 2130903195, 2130903283, 2130903284, 2130903367, 2130903368, 2130903369,
        2130903370, 2130903371, 2130903372, 2130903826, 2130903828, 2130903901, 2130903911, 2130903975,
        2130903976, 2130904050, 2130904232, 2130904234, 2130904235, 2130904371, 2130904375, 2130904376,
        2130904377, 2130904378, 2130904379, 2130904380, 2130904382, 2130904383
    };
    /**
     * IDS_I7 has seven lower-range values and ends with the single upper-range value 2130903128.
     */
    public static final int[] IDS_I7 = new int[]{
        16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903128
    };
    /**
     * IDS_J7 has 12 entries. They are the lower-range part of IDS_F2 without 16843551, followed by
     * 2130904411.
     */
    public static final int[] IDS_J7 = new int[]{
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
        16843770, 16843840, 2130904411
    };
    /**
     * IDS_K7 has 11 entries, with the single lower-range value 16842960 at index 0.
     */
    public static final int[] IDS_K7 = new int[]{
        16842960, 2130903117, 2130903360, 2130903361, 2130903492, 2130903731, 2130903965, 2130904030,
        2130904175, 2130904414, 2130904416
    };
    public static final int[] IDS_L7 = new int[]{
        2130903364, 2130904077, 2130904078, 2130904079, 2130904080
    };
    public static final int[] IDS_M7 = new int[]{
        16842752, 16842970, 2130904016, 2130904019, 2130904343
    };
    public static final int[] IDS_N7 = new int[]{
        16842964, 2130903128, 2130903129
    };
    public static final int[] IDS_O7 = new int[]{
        16842948
    };
    /**
     * IDS_P7 holds three lower-range values, ending with the consecutive pair 16842994 and
     * 16842995.
     */
    public static final int[] IDS_P7 = new int[]{
        16842960, 16842994, 16842995
    };
}
