package vic.tools.random.pick.contain.mvvm.model.room

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * An id of 0 lets Room generate the key on insert.
 */
@Keep
@Entity(tableName = "list_data_table")
data class ListData(
    @ColumnInfo(name = "key_name") var keyName: String,
    var listContain: String,
    val isUpdate: Boolean,
    var updateTime: Long,
    val createTime: Long,
    @PrimaryKey(autoGenerate = true) var id: Int = 0
) : Serializable
