package jp.soldario.userapp.data.repository

import jp.soldario.userapp.model.repository.drive.DriveData
import jp.soldario.userapp.model.repository.drive.DriveData.CarInfo
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.FlowCollector

class CarInfoCollector(
    private val collector: FlowCollector<CarInfo>
) : FlowCollector<Option<DriveData>> {
    override suspend fun emit(value: Option<DriveData>) {
        // Both the unwrap and the cast assume the option holds car info; any other value throws
        // and ends collection.
        collector.emit(value.unwrap() as CarInfo)
    }
}
