/*
 * Builds random insect records as rows of eight ints, reading the shared random source, plant
 * health and the user-ad flag from Global. Each row gets a type first, then a position, size,
 * speed and two trailing fields whose values depend on the type.
 */
package spring.sweetgarden.game.unit.spray;

import ts.game.global.Global;

public class InsectGenerator {
	private final String TAG = "InsectGenerator";

	public InsectGenerator() {
	}

	/**
	 * Returns iNum rows. An iNum of 0 gives an empty array, and a negative iNum throws
	 * NegativeArraySizeException.
	 */
	public int[][] genInsects(int iNum) {
		int mType = 0;
		// 벌레 종류 / x / y / 기체폭 / 기체길이 / 기체이동속도 / 벌레방향 / 상태일 때
		int[][] iInsectArr = new int[iNum][8];
		for (int i = 0; i < iInsectArr.length; i++) {
			// ran is 0..999. Type 4 needs ran 0..3 and plant health above 3000 (4 in 1000).
			// Otherwise ran up to 200 gives type 2, 201..500 gives type 3, and the rest (499 in
			// 1000) gives type 1.
			int ran = Global.O().getRnd().nextInt(1000);
			if (ran <= 3 && Global.O().getPlantHealth() > 3000) {
				mType = 4;
			} else if (ran <= 200) {
				mType = 2;
			} else if (ran <= 500) {
				mType = 3;
			} else {
				mType = 1;
			}
			switch (mType) {
			case 1:
				// 벌레 종류 / x / y / 기체폭 / 기체길이 / 기체이동속도 / 벌레방향
				// =======================================================================================================
				// / 거미
				iInsectArr[i][0] = 1;
				iInsectArr[i][3] = 68;
				iInsectArr[i][4] = 45;
				// x is 0..(799 - width), which keeps the right edge inside 800; for width 68 that
				// is 0..731.
				int ranIcX = Global.O().getRnd().nextInt(800 - iInsectArr[i][3]);
				iInsectArr[i][1] = 0 + ranIcX;
				// y puts the bottom edge 0..59 above 478; with height 45, y is 374..433.
				iInsectArr[i][2] = 478 - Global.O().getRnd().nextInt(60)
						- iInsectArr[i][4];
				iInsectArr[i][5] = 15 + Global.O().getRnd().nextInt(5);
				// Column 6 is 10..48 for type 1 only; the other types store 0.
				iInsectArr[i][6] = 10 + Global.O().getRnd().nextInt(39);
				// Column 7 is 1 or 2 with even odds.
				iInsectArr[i][7] = (Global.O().getRnd().nextBoolean()) ? 1
						: 2;
				break;
			case 3:
				// / 벌
				iInsectArr[i][0] = 3;
				iInsectArr[i][3] = 70;
				iInsectArr[i][4] = 50;
				int ranBrX = Global.O().getRnd().nextInt(800 - iInsectArr[i][3]);
				iInsectArr[i][1] = 0 + ranBrX;
				// When getUserAd() is 0, y is 112..291; otherwise the range shifts up by 30 to
				// 82..261.
				if (Global.O().getUserAd() == 0) {
					iInsectArr[i][2] = 112 + Global.O().getRnd().nextInt(180);
				} else {
					iInsectArr[i][2] = 82 + Global.O().getRnd().nextInt(180);
				}
				iInsectArr[i][5] = 15 + Global.O().getRnd().nextInt(5);
				iInsectArr[i][6] = 0;
				iInsectArr[i][7] = (Global.O().getRnd().nextBoolean()) ? 1
						: 2;
				break;
			case 2:
				// / 온천
				iInsectArr[i][0] = 2;
				iInsectArr[i][3] = 53;
				iInsectArr[i][4] = 73;
				int ranOcX = Global.O().getRnd().nextInt(800 - iInsectArr[i][3]);
				iInsectArr[i][1] = 0 + ranOcX;
				iInsectArr[i][2] = 478 - Global.O().getRnd().nextInt(60)
						- iInsectArr[i][4];
				iInsectArr[i][5] = 20 + Global.O().getRnd().nextInt(5);
				iInsectArr[i][6] = 0;
				iInsectArr[i][7] = (Global.O().getRnd().nextBoolean()) ? 1
						: 2;
				break;
			case 4:
				// / UFO
				iInsectArr[i][0] = 4;
				iInsectArr[i][3] = 87;
				iInsectArr[i][4] = 71;
				int ranUdX = Global.O().getRnd().nextInt(800 - iInsectArr[i][3]);
				iInsectArr[i][1] = 0 + ranUdX;
				if (Global.O().getUserAd() == 0) {
					iInsectArr[i][2] = 112 + Global.O().getRnd().nextInt(180);
				} else {
					iInsectArr[i][2] = 82 + Global.O().getRnd().nextInt(180);
				}
				// A fixed speed of 120, well above the 15..24 of the other types.
				iInsectArr[i][5] = 120;
				iInsectArr[i][6] = 0;
				iInsectArr[i][7] = (Global.O().getRnd().nextBoolean()) ? 1
						: 2;
				break;
			}
		}
		return iInsectArr;
	}
}
