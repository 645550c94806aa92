package spring.sweet.garden;

import spring.sweetgarden.RebootReceiver;

/**
 * The target of GardenService's restart alarm (action ACTION.Restart.PersistentService, the only
 * one its manifest filter takes): it starts GardenService again, as RebootReceiver does at boot.
 */
public class RestartService extends RebootReceiver {
}
