package requesting

import state.RequestingState

// The request-waiting timer's phases after Idle, one every 30 seconds until the order times out;
// the normal-order panel shows PleaseWaitState, TakeLongTimeState and HardToFindCarState for them.

object RequestingPleaseWait : RequestingState

object RequestingTakeLongTime : RequestingState

object RequestingHardToFind : RequestingState
