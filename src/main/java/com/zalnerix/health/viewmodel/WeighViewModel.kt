/*
 * Finds a Bluetooth LE scale by scanning for the Weight Scale service, connects to the first one
 * seen, and turns on indications for its measurement characteristic. Each indication then becomes
 * a WeightData on scale. startScale runs on the caller's thread and sets scale directly, while the
 * GATT callbacks arrive on a Bluetooth thread and so use postValue. resetScale stops the scan and
 * closes the connection, and onCleared calls it, so neither outlives the view model.
 */
package com.zalnerix.health.viewmodel

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.ParcelUuid
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * A weighing on a Bluetooth body scale (the standard Weight Scale service): [scale] gets the
 * reading, or null when no scale can be reached.
 */
@SuppressLint("MissingPermission")
class WeighViewModel : ViewModel() {
    val scale = MutableLiveData<WeightData?>()
    private var gatt: BluetoothGatt? = null
    private var activeScanner: BluetoothLeScanner? = null
    private var scanCallback: ScanCallback? = null

    /** Forgets the reading and the scale, so the next weighing starts fresh. */
    fun resetScale() {
        scanCallback?.let { activeScanner?.stopScan(it) }
        scanCallback = null
        activeScanner = null
        scale.value = null
        gatt?.close()
        gatt = null
    }

    fun startScale(context: Context) {
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
        // No Bluetooth service, no adapter, Bluetooth switched off or no LE scanner all end at
        // once in null on scale.
        val scanner = adapter?.takeIf { it.isEnabled }?.bluetoothLeScanner
        if (scanner == null) {
            scale.value = null
            return
        }
        val filter = ScanFilter.Builder().setServiceUuid(ParcelUuid(WEIGHT_SCALE_SERVICE)).build()
        val callback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                // The scan stops at the first matching device, so a second scale in range is never
                // joined.
                scanner.stopScan(this)
                gatt = result.device.connectGatt(context, false, gattCallback)
            }

            override fun onScanFailed(errorCode: Int) {
                scale.postValue(null)
            }
        }
        activeScanner = scanner
        scanCallback = callback
        scanner.startScan(listOf(filter), ScanSettings.Builder().build(), callback)
    }

    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            // Services are discovered only once connected; a disconnect that reports success posts
            // nothing.
            if (newState == BluetoothProfile.STATE_CONNECTED) gatt.discoverServices()
            else if (status != BluetoothGatt.GATT_SUCCESS) scale.postValue(null)
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            val measurement = gatt.getService(WEIGHT_SCALE_SERVICE)?.getCharacteristic(WEIGHT_MEASUREMENT)
            if (measurement == null) {
                scale.postValue(null)
                return
            }
            gatt.setCharacteristicNotification(measurement, true)
            // Writing the indication value to the client configuration descriptor asks the scale
            // to send measurements as indications.
            measurement.getDescriptor(CLIENT_CONFIG)?.let {
                it.value = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                gatt.writeDescriptor(it)
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            // Flags bit 0 off: SI units, the weight in steps of 0.005 kg; on: pounds in steps of 0.01.
            val value = characteristic.value
            // Bytes 1 and 2 hold the weight as an unsigned little-endian 16-bit number: bytes 0x58
            // and 0x1B give 0x1B58, which is 7000.
            val raw = (value[1].toInt() and 0xFF) or ((value[2].toInt() and 0xFF) shl 8)
            // In SI units, raw 14000 gives 70.0 kg; in pounds, raw 15432 gives 154.32 lb, which
            // divided by 2.20462 is about 70.0 kg.
            val kilograms = if (value[0].toInt() and 1 == 0) raw * 0.005 else raw * 0.01 / 2.20462
            // The reading is dated today on the device, with Locale.US keeping the digits ASCII.
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
            // Only the date and the weight are filled; the other fields stay null.
            scale.postValue(WeightData(date, kilograms, null, null, null, null))
        }
    }

    override fun onCleared() {
        resetScale()
    }

    private companion object {
        val WEIGHT_SCALE_SERVICE: UUID = UUID.fromString("0000181d-0000-1000-8000-00805f9b34fb")
        val WEIGHT_MEASUREMENT: UUID = UUID.fromString("00002a9d-0000-1000-8000-00805f9b34fb")
        val CLIENT_CONFIG: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
