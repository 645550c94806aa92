/*
 * Central access a running game exposes: input, files, frame bitmap, audio, screen switching,
 * action dispatch, dialogs and shutdown.
 */
package ts.game.framework;

import ts.game.framework.impl.TSFrameBitmap;

public interface Game {
    Input getInput();

    FileIO getFileIO();

    TSFrameBitmap getTSFrameBitmap();

    Audio getAudio();

    void setScreen(TSScreen TSScreen);

    TSScreen getCurrentScreen();

    TSScreen getStartScreen();

    void ACTION(int action);

    void showTSDialog(int dialogID);

    void finishGame(); //앱 종료를 호출
}
