/*
 * Each constructor sets one field, and the other keeps its default of isSuccess true or statue 0.
 */
package com.elrelix.iot.poweros_pd.event

class VideoPlayerEvent{
    var isSuccess=true
    var statue:Int=0

    constructor(isSuccess: Boolean) {
        this.isSuccess=isSuccess
    }

    constructor(statue:Int){
        this.statue=statue
    }
}
