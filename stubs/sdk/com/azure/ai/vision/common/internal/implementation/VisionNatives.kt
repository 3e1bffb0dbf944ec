// Stand-in for the native libraries of the Azure AI Vision Face SDK for Android
// (libAzure-AI-Vision-JNI and libAzure-AI-Vision-Extension-Face), which are not served and could not
// load here. The SDK's JNI classes (src/main/java/com/azure/ai/...) keep their Java files; each of
// their native members hands its call to the function of the same name here, and the two
// System.loadLibrary calls go through loadLibrary below. It is a plain engine that lets the SDK's
// wrappers run: handles to property bags, frame formats, frame sources with their writers and
// readers, frames, vision sources, sessions and their views, results and event arguments; a JSON
// reader; and a face-analysis session that takes the camera's frames, reports feedback while it
// looks at them, sends the face to the liveness endpoint named in the session token through the
// app's HTTP client (the SDK's transport event), and reports the service's answer as the analyzed
// face's liveness result.
package com.azure.ai.vision.common.internal.implementation

import android.util.Base64
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

object VisionNatives {
    private const val OK = 0L
    private const val INVALID_HANDLE = 0x21L
    private const val INVALID_JSON = 1

    private val handles = ConcurrentHashMap<Long, Any>()
    private val nextHandle = AtomicLong(1)

    /** The two native libraries this engine stands for; any other name fails as a missing library would. */
    @JvmStatic
    fun loadLibrary(name: String) {
        if (name != "Azure-AI-Vision-JNI" && name != "Azure-AI-Vision-Extension-Face") {
            throw UnsatisfiedLinkError("no $name in the vision engine stand-in")
        }
    }

    // ---- handles ----

    class Props {
        val strings = ConcurrentHashMap<String, String>()
        val binaries = ConcurrentHashMap<String, ByteArray>()
        operator fun get(name: String): String? = strings[name]
        operator fun set(name: String, value: String) { strings[name] = value }
    }

    class Format(val props: Props)
    class FrameData(val data: ByteArray, val props: Props)
    class Source(val props: Props, val format: Format?) {
        val frames = LinkedBlockingDeque<FrameData>()
        @Volatile var writerClosed = false
        @Volatile var callback: Any? = null
    }
    class Writer(val source: Source)
    class Reader(val frames: List<FrameData>)
    class VisionSourceData(val props: Props, val frames: Source?)
    class Session(val props: Props, val source: VisionSourceData?) {
        val callbacks = ConcurrentHashMap<String, Any>()
    }
    class View(val session: Session, val kind: String, val props: Props) {
        val callbacks = ConcurrentHashMap<String, Any>()
        @Volatile var stopRequested = false
    }
    class Result(val props: Props, val frames: List<FrameData>)
    class EventArgs(val props: Props, val result: Result?)
    class JsonDocument(val nodes: List<JsonElement>, val children: List<List<Pair<String, Int>>>)

    private fun put(value: Any): Long = nextHandle.getAndIncrement().also { handles[it] = value }

    private inline fun <reified T> find(handle: Long): T? = handles[handle] as? T

    private inline fun <reified T> find(handle: SafeHandle?): T? = handle?.let { find<T>(it.value) }

    private fun release(handle: Long): Long {
        handles.remove(handle)
        return OK
    }

    private fun propsOf(owner: Any?): Props? = when (owner) {
        is Props -> owner
        is Format -> owner.props
        is FrameData -> owner.props
        is Source -> owner.props
        is VisionSourceData -> owner.props
        is Session -> owner.props
        is View -> owner.props
        is Result -> owner.props
        is EventArgs -> owner.props
        else -> null
    }

    /** A new handle to the property bag of the object behind [owner]. */
    private fun propertiesHandle(owner: Any?, out: IntRef): Long {
        val props = propsOf(owner) ?: return INVALID_HANDLE
        out.value = put(props)
        return OK
    }

    private fun copyOf(props: Props?): Props = Props().also { copy ->
        props?.let { copy.strings.putAll(it.strings); copy.binaries.putAll(it.binaries) }
    }

    // ---- properties ----

    @JvmStatic fun releasePropertiesHandle(handle: Long): Long = release(handle)

    @JvmStatic fun corePropertiesCreateHandle(out: IntRef): Long {
        out.value = put(Props())
        return OK
    }

    @JvmStatic fun corePropertiesStringGet(properties: SafeHandle, index: Int, name: String, defaultValue: String?): String? =
        find<Props>(properties)?.get(name) ?: (if (name == "DeviceCorrelationId") deviceCorrelationId else defaultValue)

    /** The engine's id of this device, the same for every session of the process. */
    private val deviceCorrelationId = UUID.randomUUID().toString()

    @JvmStatic fun corePropertiesStringSet(properties: SafeHandle, index: Int, name: String, value: String?): Long {
        val props = find<Props>(properties) ?: return INVALID_HANDLE
        if (value == null) props.strings.remove(name) else props[name] = value
        return OK
    }

    @JvmStatic fun corePropertiesBinaryGet(properties: SafeHandle, index: Int, name: String): ByteArray? =
        find<Props>(properties)?.binaries?.get(name)

    @JvmStatic fun corePropertiesBinarySet(properties: SafeHandle, index: Int, name: String, value: ByteArray?): Long {
        val props = find<Props>(properties) ?: return INVALID_HANDLE
        if (value == null) props.binaries.remove(name) else props.binaries[name] = value
        return OK
    }

    /** Copies every entry of [source] into [destination], each name given the prefix [name]. */
    @JvmStatic fun corePropertiesCopy(source: SafeHandle, destination: SafeHandle, name: String): Long {
        val from = find<Props>(source) ?: return INVALID_HANDLE
        val to = find<Props>(destination) ?: return INVALID_HANDLE
        HashMap(from.strings).forEach { (key, value) -> to[name + key] = value }
        HashMap(from.binaries).forEach { (key, value) -> to.binaries[name + key] = value }
        return OK
    }

    // ---- frame formats, frames, sources, writers, readers ----

    @JvmStatic fun createFormatHandle(c0: String, c1: String, c2: String, c3: String, options: SafeHandle, out: IntRef): Long {
        val props = copyOf(find<Props>(options))
        props["frame.format.fourcc"] = c0 + c1 + c2 + c3
        out.value = put(Format(props))
        return OK
    }

    @JvmStatic fun getFrameFormatPropertiesHandle(format: SafeHandle, out: IntRef): Long = propertiesHandle(find<Format>(format), out)

    @JvmStatic fun releaseFrameFormatHandle(handle: Long): Long = release(handle)

    @JvmStatic fun getFrameBuffer(frame: SafeHandle): ByteBuffer? = find<FrameData>(frame)?.let { ByteBuffer.wrap(it.data) }

    @JvmStatic fun getFramePropertiesHandle(frame: SafeHandle, out: IntRef): Long = propertiesHandle(find<FrameData>(frame), out)

    @JvmStatic fun releaseFrameHandle(handle: Long): Long = release(handle)

    @JvmStatic fun createFrameSourceHandle(contentType: String?, sourceUrl: String?, options: SafeHandle?, out: IntRef): Long {
        val format = find<Format>(options)
        out.value = put(Source(copyOf(format?.props), format))
        return OK
    }

    @JvmStatic fun releaseFrameSourceHandle(handle: Long): Long = release(handle)

    @JvmStatic fun closeWriter(source: Long): Long {
        val frames = find<Source>(source) ?: return INVALID_HANDLE
        frames.writerClosed = true
        return OK
    }

    @JvmStatic fun getFrameSourceReaderHandle(source: Long, out: IntRef): Long {
        val frames = find<Source>(source) ?: return INVALID_HANDLE
        out.value = put(Reader(frames.frames.toList()))
        return OK
    }

    @JvmStatic fun getFrameSourceWriterHandle(source: Long, out: IntRef): Long {
        val frames = find<Source>(source) ?: return INVALID_HANDLE
        out.value = put(Writer(frames))
        return OK
    }

    @JvmStatic fun getFrameSourcePropertiesHandle(source: Long, out: IntRef): Long = propertiesHandle(find<Source>(source), out)

    @JvmStatic fun frameSourceSetCallback(source: Long, callback: Any?): Long {
        val frames = find<Source>(source) ?: return INVALID_HANDLE
        frames.callback = callback
        return OK
    }

    @JvmStatic fun closeHandle(handle: Long): Long = release(handle)

    @JvmStatic fun getPosition(writer: SafeHandle, readPosition: Int, mediaBinding: String?, out: IntRef): Long {
        val target = find<Writer>(writer) ?: return INVALID_HANDLE
        out.value = target.source.frames.size.toLong()
        return OK
    }

    @JvmStatic fun propertyWrite(writer: SafeHandle, writePosition: Int, mediaType: String?, mediaBinding: String?, position: Long, contentFormat: String?): Long {
        val target = find<Writer>(writer) ?: return INVALID_HANDLE
        target.source.props["media.property.${mediaType.orEmpty()}"] = contentFormat.orEmpty()
        return OK
    }

    @JvmStatic fun writeFrame(writer: SafeHandle, writePosition: Int, buffer: ByteArray, mediaType: String?, mediaBinding: String?): Long =
        write(writer, buffer, null)

    @JvmStatic fun writeFrameDirect(writer: SafeHandle, writePosition: Int, buffer: ByteBuffer, mediaType: String?, mediaBinding: String?): Long =
        write(writer, bytesOf(buffer), null)

    @JvmStatic fun writeFrameWithProperties(writer: SafeHandle, writePosition: Int, buffer: ByteArray, properties: SafeHandle?): Long =
        write(writer, buffer, find<Props>(properties))

    @JvmStatic fun writeFrameWithPropertiesDirect(writer: SafeHandle, writePosition: Int, buffer: ByteBuffer, properties: SafeHandle?): Long =
        write(writer, bytesOf(buffer), find<Props>(properties))

    private fun bytesOf(buffer: ByteBuffer): ByteArray {
        val view = buffer.duplicate()
        view.position(0)
        return ByteArray(view.limit()).also { view.get(it) }
    }

    /** Queues a frame, keeping at most media.buffer.size.frames of the newest (the SDK asks for 10). */
    private fun write(writer: SafeHandle, data: ByteArray, properties: Props?): Long {
        val target = find<Writer>(writer) ?: return INVALID_HANDLE
        val source = target.source
        val props = copyOf(source.format?.props).also { copy -> properties?.let { copy.strings.putAll(it.strings) } }
        source.frames.add(FrameData(data, props))
        val keep = source.props["media.buffer.size.frames"]?.toIntOrNull() ?: 10
        while (source.frames.size > keep) source.frames.pollFirst()
        return OK
    }

    @JvmStatic fun releaseFrameReaderHandle(handle: Long): Long = release(handle)

    @JvmStatic fun getFramesetSize(reader: SafeHandle, out: IntRef): Long {
        val frames = find<Reader>(reader) ?: return INVALID_HANDLE
        out.value = frames.frames.size.toLong()
        return OK
    }

    @JvmStatic fun readFrame(reader: SafeHandle, position: Long, minimumSize: Int, out: IntRef): Long {
        val frames = find<Reader>(reader) ?: return INVALID_HANDLE
        val frame = frames.frames.getOrNull(position.toInt()) ?: frames.frames.lastOrNull() ?: return INVALID_HANDLE
        out.value = put(frame)
        return OK
    }

    // ---- vision sources ----

    @JvmStatic fun createSourceHandle(kind: String?, configuration: String?, frameSource: Long, out: IntRef): Long {
        out.value = put(VisionSourceData(Props(), find<Source>(frameSource)))
        return OK
    }

    @JvmStatic fun getSourcePropertiesHandle(source: SafeHandle, out: IntRef): Long = propertiesHandle(find<VisionSourceData>(source), out)

    @JvmStatic fun releaseVisionSourceHandle(handle: Long): Long = release(handle)

    // ---- event arguments and results ----

    @JvmStatic fun releaseVisionEventArgsHandle(handle: Long): Long = release(handle)

    @JvmStatic fun getEventArgsPropertiesHandle(eventArgs: SafeHandle, out: IntRef): Long = propertiesHandle(find<EventArgs>(eventArgs), out)

    @JvmStatic fun getResultHandle(eventArgs: SafeHandle, out: IntRef): Long {
        val args = find<EventArgs>(eventArgs) ?: return INVALID_HANDLE
        out.value = args.result?.let { put(it) } ?: 0L
        return OK
    }

    @JvmStatic fun releaseResultHandle(handle: Long): Long = release(handle)

    @JvmStatic fun getResultPropertiesHandle(result: SafeHandle, out: IntRef): Long = propertiesHandle(find<Result>(result), out)

    @JvmStatic fun getFrameReaderHandle(result: SafeHandle, out: IntRef): Long {
        val found = find<Result>(result) ?: return INVALID_HANDLE
        out.value = put(Reader(found.frames))
        return OK
    }

    // ---- JSON ----

    @JvmStatic fun createJsonParserHandle(json: String?, out: IntRef): Int {
        val root = try {
            JsonParser.parseString(json.orEmpty())
        } catch (e: Exception) {
            return INVALID_JSON
        }
        val nodes = ArrayList<JsonElement>()
        val children = ArrayList<MutableList<Pair<String, Int>>>()
        fun add(element: JsonElement): Int {
            val index = nodes.size
            nodes.add(element)
            children.add(ArrayList())
            when {
                element.isJsonObject -> element.asJsonObject.entrySet().forEach { (key, value) -> children[index].add(key to add(value)) }
                element.isJsonArray -> element.asJsonArray.forEach { children[index].add("" to add(it)) }
            }
            return index
        }
        add(root)
        out.value = put(JsonDocument(nodes, children))
        return 0
    }

    @JvmStatic fun releaseJsonValueHandle(handle: Long): Long = release(handle)

    private fun node(document: SafeHandle, index: Int): JsonElement? = find<JsonDocument>(document)?.nodes?.getOrNull(index)

    @JvmStatic fun count(document: SafeHandle, index: Int): Int = find<JsonDocument>(document)?.children?.getOrNull(index)?.size ?: 0

    @JvmStatic fun kind(document: SafeHandle, index: Int): Int {
        val element = node(document, index) ?: return JsonValueJNI.JsonKind.END.value
        return when {
            element.isJsonObject -> JsonValueJNI.JsonKind.OBJECT.value
            element.isJsonArray -> JsonValueJNI.JsonKind.ARRAY.value
            element.isJsonNull -> JsonValueJNI.JsonKind.NULL.value
            element.asJsonPrimitive.isBoolean -> JsonValueJNI.JsonKind.BOOLEAN.value
            element.asJsonPrimitive.isNumber -> JsonValueJNI.JsonKind.NUMBER.value
            else -> JsonValueJNI.JsonKind.STRING.value
        }
    }

    /** The index of the member called [key] or, with no key, of the [nextIndex]-th element; -1 if none. */
    @JvmStatic fun get(document: SafeHandle, index: Int, nextIndex: Int, key: String?): Int {
        val members = find<JsonDocument>(document)?.children?.getOrNull(index) ?: return -1
        return if (!key.isNullOrEmpty()) {
            members.firstOrNull { it.first == key }?.second ?: -1
        } else {
            members.getOrNull(nextIndex)?.second ?: -1
        }
    }

    @JvmStatic fun asJson(document: SafeHandle, index: Int): String = node(document, index)?.toString().orEmpty()

    @JvmStatic fun asString(document: SafeHandle, index: Int, defaultValue: String?): String? =
        node(document, index)?.takeIf { it.isJsonPrimitive }?.asString ?: defaultValue

    @JvmStatic fun asBoolean(document: SafeHandle, index: Int, defaultValue: Boolean): Boolean =
        node(document, index)?.takeIf { it.isJsonPrimitive }?.asBoolean ?: defaultValue

    @JvmStatic fun asDouble(document: SafeHandle, index: Int, defaultValue: Double): Double =
        node(document, index)?.takeIf { it.isJsonPrimitive }?.asDouble ?: defaultValue

    @JvmStatic fun asInt(document: SafeHandle, index: Int, defaultValue: Long): Int =
        node(document, index)?.takeIf { it.isJsonPrimitive }?.asInt ?: defaultValue.toInt()

    // ---- sessions ----

    @JvmStatic fun reloadExtensionLibraries() {}

    @JvmStatic fun createSessionHandle(createOptions: SafeHandle, source: SafeHandle?, out: IntRef): Long {
        val options = find<Props>(createOptions) ?: return INVALID_HANDLE
        out.value = put(Session(copyOf(options), find<VisionSourceData>(source)))
        return OK
    }

    @JvmStatic fun releaseVisionSessionHandle(handle: Long): Long = release(handle)

    @JvmStatic fun createSessionViewHandle(session: SafeHandle, viewKind: String, properties: SafeHandle?, out: IntRef): Long {
        val owner = find<Session>(session) ?: return INVALID_HANDLE
        out.value = put(View(owner, viewKind, copyOf(find<Props>(properties) ?: owner.props)))
        return OK
    }

    @JvmStatic fun releaseVisionSessionViewHandle(handle: Long): Long = release(handle)

    /** Registers [target] (its eventDispatcher(String, long) method) for [eventName] of a session, view or source. */
    @JvmStatic fun sessionViewEventSetCallback(target: Any?, handle: SafeHandle, eventName: String): Long {
        val callbacks = when (val owner = handles[handle.value]) {
            is Session -> owner.callbacks
            is View -> owner.callbacks
            is VisionSourceData -> sourceCallbacks.getOrPut(owner) { ConcurrentHashMap() }
            else -> return INVALID_HANDLE
        }
        if (target == null) callbacks.remove(eventName) else callbacks[eventName] = target
        return OK
    }

    private val sourceCallbacks = ConcurrentHashMap<VisionSourceData, ConcurrentHashMap<String, Any>>()

    /** Messages the application sends back to the engine (an action it was asked for is done). */
    @JvmStatic fun sessionViewSendEngineAdapterMessage(view: SafeHandle, type: String, adapterId: String?, properties: SafeHandle?, buffer: ByteArray?, result: SafeHandle): Long {
        result.value = put(Result(Props().also { it["adapter.message"] = type }, emptyList()))
        return OK
    }

    @JvmStatic fun sessionViewStopSingleShot(view: SafeHandle, result: SafeHandle?): Long {
        find<View>(view)?.stopRequested = true
        return OK
    }

    @JvmStatic fun sessionViewStartContinuous(view: SafeHandle, options: SafeHandle?): Long {
        val target = find<View>(view) ?: return INVALID_HANDLE
        target.stopRequested = false
        Thread({ analyze(target, find<Props>(options)) }, "vision-engine-continuous").start()
        return OK
    }

    @JvmStatic fun sessionViewStopContinuous(view: SafeHandle, result: SafeHandle?): Long = sessionViewStopSingleShot(view, result)

    /** One analysis: blocks until the face's liveness is known, and hands back the result in [result]. */
    @JvmStatic fun sessionViewStartSingleShot(view: SafeHandle, options: SafeHandle?, result: SafeHandle): Long {
        val target = find<View>(view) ?: return INVALID_HANDLE
        target.stopRequested = false
        result.value = put(analyze(target, find<Props>(options)))
        return OK
    }

    private fun analyze(view: View, options: Props?): Result {
        val props = copyOf(view.session.props).also { merged ->
            merged.strings.putAll(view.props.strings)
            options?.let { merged.strings.putAll(it.strings) }
        }
        val sessionId = UUID.randomUUID().toString()
        val faceId = UUID.randomUUID().toString()
        val source = view.session.source
        fire(view.callbacks, "session.started", EventArgs(Props().also { it["session.id"] = sessionId }, null))
        source?.let { fire(sourceCallbacks[it].orEmpty(), "hold.screen.brightness", EventArgs(Props(), null)) }

        val timeout = props["face.analysis.advanced_option.wait_for_face_tracking_timeout_during_analyze_once_in_milliseconds"]
            ?.toLongOrNull()?.takeIf { it > 0 } ?: 15_000L
        // This stub takes the newest camera frame once enough frames have arrived and never looks
        // for a face in it, unlike the Face SDK's engine, which tracks a face before analyzing. A
        // frame of any content therefore goes on to feedback and the liveness request.
        val frame = awaitFrame(view, source?.frames, timeout, sessionId, faceId)
        val faces = if (frame == null) {
            if (view.stopRequested) JsonArray() else jsonArrayOf(face(faceId, null, livenessResult("Failed", "TimedOut", 0)))
        } else {
            feedback(view, sessionId, faceId, frame, "message", "AttentionNotNeeded")
            jsonArrayOf(face(faceId, frame, detectLiveness(view, props, frame)))
        }
        val result = Result(Props().also {
            it["session.id"] = sessionId
            it["face.result.json"] = faces.toString()
            it["face_id"] = faceId
        }, listOfNotNull(frame))
        fire(view.callbacks, "recognized", EventArgs(Props().also { it["session.id"] = sessionId }, result))
        source?.let { fire(sourceCallbacks[it].orEmpty(), "cede.screen.brightness", EventArgs(Props(), null)) }
        fire(view.callbacks, "session.stopped", EventArgs(Props().also {
            it["session.id"] = sessionId
            it["session.stopped.reason"] = if (view.stopRequested) "1" else "0"
        }, null))
        return result
    }

    /**
     * Waits for the camera's frames, telling the application to look at the camera meanwhile, and
     * returns the newest one once three have come (or the newest after a second with fewer).
     */
    private fun awaitFrame(view: View, source: Source?, timeout: Long, sessionId: String, faceId: String): FrameData? {
        source ?: return null
        val end = System.currentTimeMillis() + timeout
        var firstAt = 0L
        var told = false
        while (!view.stopRequested && System.currentTimeMillis() < end) {
            if (source.frames.isEmpty()) source.callback?.let { invoke(it, "frameSourceCallback", 0L) }
            val newest = source.frames.peekLast()
            if (newest != null) {
                if (!told) {
                    feedback(view, sessionId, faceId, newest, if (brightness(newest) < DARK) "warning" else "message", if (brightness(newest) < DARK) "FaceTooDark" else "LookAtCamera")
                    told = true
                    firstAt = System.currentTimeMillis()
                }
                if (source.frames.size >= 3 || source.writerClosed || System.currentTimeMillis() - firstAt > 1_000) return newest
            }
            TimeUnit.MILLISECONDS.sleep(50)
        }
        return null
    }

    private const val DARK = 40

    /** The mean luma of an NV21 frame (its first width x height bytes), 0..255. */
    private fun brightness(frame: FrameData): Int {
        val width = frame.props["frame.format.width"]?.toIntOrNull() ?: 0
        val height = frame.props["frame.format.height"]?.toIntOrNull() ?: 0
        val size = (width * height).takeIf { it in 1..frame.data.size } ?: frame.data.size
        if (size == 0) return 0
        var sum = 0L
        for (i in 0 until size) sum += frame.data[i].toInt() and 0xff
        return (sum / size).toInt()
    }

    private fun feedback(view: View, sessionId: String, faceId: String, frame: FrameData, type: String, code: String) {
        val tracked = jsonArrayOf(face(faceId, frame, null))
        val feedback = JsonObject().apply {
            add("feedback", JsonObject().apply {
                addProperty("FaceUUID", faceId)
                add("Result", jsonArrayOf(JsonObject().apply { addProperty("type", type); addProperty("code", code) }))
            })
        }
        val result = Result(Props().also {
            it["session.id"] = sessionId
            it["newFaces"] = "[]"
            it["trackedFaces"] = tracked.toString()
            it["lostFaces"] = "[]"
            it["face.result.json"] = feedback.toString()
        }, listOf(frame))
        fire(view.callbacks, "recognizing", EventArgs(Props().also { it["session.id"] = sessionId }, result))
    }

    /**
     * Sends the frame to the liveness endpoint of the session token (a multipart POST: the frame's
     * format as JSON and its NV21 bytes) through the application's transport event, and turns the
     * answer's livenessDecision (realface, spoofface, or anything else) into the face's result.
     */
    private fun detectLiveness(view: View, props: Props, frame: FrameData): JsonObject {
        val token = props["service.auth.token"].orEmpty()
        val endpoint = props["service.endpoint"].orEmpty().trimEnd('/')
        val path = livenessPath(token) ?: return livenessResult("Failed", "UnexpectedClientError", 0)
        val boundary = "vision-" + UUID.randomUUID()
        val parameters = JsonObject().apply {
            addProperty("width", frame.props["frame.format.width"]?.toIntOrNull() ?: 0)
            addProperty("height", frame.props["frame.format.height"]?.toIntOrNull() ?: 0)
            addProperty("format", "NV21")
            addProperty("livenessOperationMode", props["face.analysis.advanced_option.liveness_operation_mode"].orEmpty())
        }
        val body = java.io.ByteArrayOutputStream().apply {
            write(("--$boundary\r\nContent-Disposition: form-data; name=\"Parameters\"\r\nContent-Type: application/json\r\n\r\n$parameters\r\n").toByteArray())
            write(("--$boundary\r\nContent-Disposition: form-data; name=\"Content\"; filename=\"frame.nv21\"\r\nContent-Type: application/octet-stream\r\n\r\n").toByteArray())
            write(frame.data)
            write(("\r\n--$boundary--\r\n").toByteArray())
        }.toByteArray()
        val request = Props().also {
            it["service.transport.http.request.method"] = "POST"
            it["service.transport.http.request.uri"] = "$endpoint/$path"
            it["service.transport.http.request.headers"] = "Authorization\nContent-Type"
            it["service.transport.http.request.headers.Authorization"] = "Bearer $token"
            it["service.transport.http.request.headers.Content-Type"] = "multipart/form-data; boundary=$boundary"
            it.binaries["service.transport.http.request.content"] = body
        }
        val response = Result(Props(), emptyList())
        fire(view.session.callbacks, "service.transport.http.request", EventArgs(request, response))
        val status = response.props["service.transport.http.response.status"]?.toIntOrNull()
            ?: return livenessResult("Failed", "UnexpectedServerError", 0)
        val requestId = response.props["service.transport.http.response.headers.apim-request-id"]
        if (status != 200) return livenessResult("Failed", "UnexpectedServerError", status, requestId)
        val decision = try {
            JsonParser.parseString(String(response.props.binaries["service.transport.http.response.content"] ?: ByteArray(0)))
                .asJsonObject.get("livenessDecision")?.asString
        } catch (e: Exception) {
            null
        }
        return when (decision) {
            "realface" -> livenessResult("Live", "", status, requestId)
            "spoofface" -> livenessResult("Spoof", "", status, requestId)
            else -> livenessResult("Failed", if (brightness(frame) < DARK) "ExcessiveFaceBrightness" else "UnexpectedServerError", status, requestId)
        }
    }

    /** The token's allowed path that ends in detectLiveness(WithVerify)/singleModal. */
    private fun livenessPath(token: String): String? = try {
        val payload = JsonParser.parseString(String(Base64.decode(token.split(".")[1], Base64.DEFAULT))).asJsonObject
        JsonParser.parseString(payload.get("allowed-paths").asString).asJsonArray
            .map { it.asJsonObject.get("path").asString }
            .firstOrNull { it.lowercase().endsWith("/singlemodal") && it.lowercase().contains("detectliveness") }
            ?.trimStart('/')
    } catch (e: Exception) {
        null
    }

    private fun livenessResult(category: String, failureReason: String, status: Int, requestId: String? = null) = JsonObject().apply {
        addProperty("Type", "FaceEngine::FaceLivenessResult")
        addProperty("QualityFilterFailureReason", 0)
        add("Result", JsonObject().apply {
            addProperty("FailureReason", failureReason)
            addProperty("Category", category)
            addProperty("apim-request-id", requestId?.takeIf { runCatching { UUID.fromString(it) }.isSuccess } ?: UUID.randomUUID().toString())
            addProperty("ServiceResponseStatusCode", status)
        })
    }

    /** A face as the engine reports it: its id, the frame's middle half as its box, and [liveness]. */
    private fun face(faceId: String, frame: FrameData?, liveness: JsonObject?) = JsonObject().apply {
        addProperty("UUID", faceId)
        add("Attributes", JsonArray().apply {
            frame?.let {
                val width = it.props["frame.format.width"]?.toIntOrNull() ?: 0
                val height = it.props["frame.format.height"]?.toIntOrNull() ?: 0
                add(JsonObject().apply {
                    addProperty("Type", "FaceEngine::BoundingBox")
                    addProperty("QualityFilterFailureReason", 0)
                    add("Result", JsonObject().apply {
                        // Any frame gets a face box fixed at the middle half of the frame,
                        // whatever the image shows. For example, a 640 x 480 frame gives Left 160,
                        // Top 120, Width 320 and Height 240. The SDK's engine instead places the
                        // box where it detects a face.
                        addProperty("Left", width / 4)
                        addProperty("Top", height / 4)
                        addProperty("Width", width / 2)
                        addProperty("Height", height / 2)
                    })
                })
            }
            liveness?.let { add(it) }
        })
    }

    private fun jsonArrayOf(vararg elements: JsonElement) = JsonArray().apply { elements.forEach { add(it) } }

    /** Calls the target's eventDispatcher(name, handle of the event's arguments), as the engine's callbacks do. */
    private fun fire(callbacks: Map<String, Any>, eventName: String, args: EventArgs) {
        val target = callbacks[eventName] ?: return
        invoke(target, "eventDispatcher", eventName, put(args))
    }

    private fun invoke(target: Any, method: String, vararg args: Any) {
        var type: Class<*>? = target.javaClass
        while (type != null) {
            val found = type.declaredMethods.firstOrNull { it.name == method && it.parameterCount == args.size }
            if (found != null) {
                found.isAccessible = true
                found.invoke(target, *args)
                return
            }
            type = type.superclass
        }
    }
}
