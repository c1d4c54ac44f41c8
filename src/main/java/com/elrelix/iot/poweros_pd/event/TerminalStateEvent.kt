/*
 * Carries a nullable TerminalState along with the success flag and error fields.
 */
package com.elrelix.iot.poweros_pd.event

import com.elrelix.iot.poweros_pd.data.TerminalState

class TerminalStateEvent(isSuccess: Boolean, errMsg: String?, errCode: String?,val terminalState: TerminalState?): BaseEvent(isSuccess, errMsg, errCode) {}
