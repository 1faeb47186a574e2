// Stand-in for AdColony's mediation adapter: the type that carries its network extras. The ad network is
// not rebuilt, so its lifecycle does nothing.
package com.jirbo.adcolony;

import com.google.android.gms.ads.mediation.MediationAdapter;

public class AdColonyAdapter implements MediationAdapter {
    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
