/*
 * Sends game log events to a remote log endpoint on background threads. Callers reach it through a
 * lazily created singleton.
 */
package spring.sweetgarden;

import java.io.IOException;

import ts.game.global.Global;
import ts.util.TSLog;
import ts.util.network.TSWebSingle;

public class TSServerAction
{
    private String TAG = "TSServerAction";
    private static TSServerAction _TSServerAction;

    public static TSServerAction O()
    {
        if(_TSServerAction == null)
            _TSServerAction = new TSServerAction();

        return _TSServerAction;
    }

    /**
     * Any construction replaces the instance that O() returns.
     */
    public TSServerAction() { _TSServerAction = this; }

    public void Sweetgarden_Log(final int LOG_TYPE)
    {
        // Each call starts its own thread so the network request stays off the calling thread.
        // Calls are not queued, so their order is not kept.
        Thread thread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                TSWebSingle oApi = new TSWebSingle();
                // The post carries the two ID values from Global, plus the log type as a decimal
                // string under tu.
                oApi.AddPostValue("uid", Global.O().getUID_Enc());
                oApi.AddPostValue("uidGPGS", Global.O().getUID_GPGS_Enc());
                oApi.AddPostValue("tu", Integer.toString(LOG_TYPE));

                // The response is not read. An IOException is only logged, so a failed log is
                // dropped without retry.
                try
                {
                    oApi.getHttpResponse("http://log-server.example/game_sweetgarden/sweetgarden_log.php");
                }
                catch (IOException e)
                {
                    TSLog.e(TAG, this, "[ TSServerAction ] - 2. Sweetgarden_Log() -> IOException e");
                    e.printStackTrace();
                }
            }
        });

        thread.start();
    }
}
