package app.converter

import app.upload.ComputationState
import app.upload.Computer

/** A saver that restores a stored false itself instead of reading it as "no value". */
class y_2(save: (ComputationState, Any) -> Any?, restore: (Any) -> Any?) : Computer(save, restore)
