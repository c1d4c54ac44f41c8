/*
 * Turns an SrsRequestBean into a Gson JSON object with two fields, "streamurl" and "sdp", taken
 * from the bean's streamUrl and sdp.
 */
package com.elrelix.iot.poweros_pd.utils

import com.elrelix.iot.poweros_pd.data.SrsRequestBean
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class MyWebRTCTypeAdapter:TypeAdapter<SrsRequestBean>() {



    /**
     * The writer is force-unwrapped, so a null writer throws. A null value still writes both
     * names, each with a JSON null.
     */
    override fun write(out: JsonWriter?, value: SrsRequestBean?) {
        out!!.let {
            it.beginObject()
            it.name("streamurl").value(value?.streamUrl)
            it.name("sdp").value(value?.sdp)
            it.endObject()
        }
    }

    override fun read(`in`: JsonReader?): SrsRequestBean? {
        return null
    }


}
