/*
 * Names a fragment and the Bundle that goes with it; this is not a BaseEvent subtype.
 */
package com.elrelix.iot.poweros_pd.event

import android.os.Bundle

class ReplaceFragmentEvent(val fragmentName:String,val bundle: Bundle) {
}
