/*
 * Wraps a native vision result handle and turns its property collection into Java objects. The
 * constructor reads HttpReq* properties into an HttpRequest, opens a FrameReader on the same
 * handle, and parses three JSON arrays of new, tracked and lost faces into AnalyzingFace objects.
 * It then attaches warning, action-item and message feedback to the face whose UUID matches.
 * GetHttpRequest builds an HttpGeneralRequest, an inner class that splits a multipart/form-data
 * body into HttpPart sections. close() releases the frame reader, the property collection, the
 * handle and then the faces.
 */
package com.azure.android.ai.vision.faceanalyzer;

import com.azure.ai.vision.common.internal.implementation.PropertiesJNI;
import com.azure.ai.vision.common.internal.implementation.SafeHandle;
import com.azure.ai.vision.common.internal.implementation.VisionResultJNI;
import com.azure.android.ai.vision.common.FrameReader;
import com.azure.android.ai.vision.common.PropertyCollection;
import com.azure.android.core.http.HttpHeaders;
import com.azure.android.core.http.HttpMethod;
import com.azure.android.core.http.HttpRequest;
import com.azure.android.core.util.Header;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.UUID;

import app.core.JsonNode;

public final class FaceAnalyzingResult implements AutoCloseable
{
    /**
     * Steps run in a fixed order: the property collection is opened first because
     * createHttpRequest reads from it, then the frame reader, then the JSON. If createHttpRequest
     * throws a RuntimeException, the property collection is closed and nulled and the exception is
     * rethrown; the result handle is not closed on that path.
     */
    public FaceAnalyzingResult(final SafeHandle resultHandle)
    {
        this.resultHandle = resultHandle;

        propertyCollection = new PropertyCollection(VisionResultJNI.getPropertiesHandle(resultHandle));

        String faceResultJson = propertyCollection.getProperty("face.result.json");
        String newFacesJson = propertyCollection.getProperty("newFaces");
        String trackedFacesJson = propertyCollection.getProperty("trackedFaces");
        String lostFacesJson = propertyCollection.getProperty("lostFaces");

        // Created before any parsing, so if the JSON step fails part-way, getFaces still returns
        // the faces added up to that point, possibly none.
        faces = new ArrayList<>();

        try
        {
            httpRequest = createHttpRequest();
        }
        catch(RuntimeException ex)
        {
            try
            {
                propertyCollection.close();
            }
            catch(Exception closeEx) {}
            propertyCollection = null;
            throw ex;
        }

        // Taken from the same handle as the properties, so it shares that handle's lifetime until
        // close().
        frameReference = FrameReader.fromResult(resultHandle);

        // Try-with-resources closes all four parsed trees even when parsing fails. Any exception
        // in this block, such as a missing key or a malformed UUID, ends processing silently
        // through the catch below.
        try(
            JsonNode newFaces = JsonNode.Parse(newFacesJson);
            JsonNode trackedFaces = JsonNode.Parse(trackedFacesJson);
            JsonNode lostFaces = JsonNode.Parse(lostFacesJson);
            JsonNode faceResult = JsonNode.Parse(faceResultJson))
        {
            // Faces are appended in a fixed order: all NEW, then all TRACKED, then all LOST.
            for (int newFaceIndex = 0; newFaceIndex < newFaces.count(); newFaceIndex++)
            {
                faces.add(new AnalyzingFace(newFaces.get(newFaceIndex), FaceTrackingState.NEW));
            }
            for (int trackedFaceIndex = 0; trackedFaceIndex < trackedFaces.count(); trackedFaceIndex++)
            {
                faces.add(new AnalyzingFace(trackedFaces.get(trackedFaceIndex), FaceTrackingState.TRACKED));
            }
            for (int lostFaceIndex = 0; lostFaceIndex < lostFaces.count(); lostFaceIndex++)
            {
                faces.add(new AnalyzingFace(lostFaces.get(lostFaceIndex), FaceTrackingState.LOST));
            }

            if (faceResult.hasValue("feedback"))
            {
                // Feedback applies to the face whose UUID matches "FaceUUID"
                JsonNode feedback = faceResult.get("feedback");
                // UUID.fromString throws IllegalArgumentException on a malformed value; the outer
                // catch absorbs it, so no feedback is applied.
                UUID faceUuid = UUID.fromString(feedback.get("FaceUUID").asString());
                // Every face whose UUID matches gets the feedback. Each entry in Result overwrites
                // the earlier setting of the same kind, so with two warnings the last one wins.
                for (AnalyzingFace face : faces)
                {
                    if (faceUuid.equals(face.getFaceUuid()))
                    {
                        JsonNode feedbackResult = feedback.get("Result");
                        for (int resultIndex = 0; resultIndex < feedbackResult.count(); resultIndex++)
                        {
                            String feedbackType = feedbackResult.get(resultIndex).get("type").asString();
                            String feedbackCode = feedbackResult.get(resultIndex).get("code").asString();

                            // Entries whose type is not warning, actionItem or message are
                            // ignored; a known type with an unknown code maps to that type's NONE
                            // value.
                            if (feedbackType.equals("warning"))
                            {
                                face.setWarning(feedbackCode.equals("TooBlurry") 
                                    ? Warning.TOO_BLURRY 
                                    : feedbackCode.equals("FaceTooDark") 
                                        ? Warning.FACE_TOO_DARK 
                                        : feedbackCode.equals("FaceTooBright") 
                                            ? Warning.FACE_TOO_BRIGHT 
                                            : feedbackCode.equals("LowFidelityFaceRegion") 
                                                ? Warning.LOW_FIDELITY_FACE_REGION 
                                                : feedbackCode.equals("LowFrameRate") 
                                                    ? Warning.LOW_FRAME_RATE 
                                                    : Warning.NONE);
                            }
                            else if (feedbackType.equals("actionItem"))
                            {
                                ActionRequiredFromApplication actionRequiredFromApplication = 
                                    feedbackCode.equals("BrightenScreen") 
                                        ? ActionRequiredFromApplication.BRIGHTEN_DISPLAY 
                                        : feedbackCode.equals("DarkenScreen") 
                                            ? ActionRequiredFromApplication.DARKEN_DISPLAY 
                                            : feedbackCode.equals("LockFocus") 
                                                ? ActionRequiredFromApplication.LOCK_FOCUS 
                                                : feedbackCode.equals("LockExposure") 
                                                    ? ActionRequiredFromApplication.LOCK_EXPOSURE 
                                                    : feedbackCode.equals("UnlockExposure") 
                                                        ? ActionRequiredFromApplication.UNLOCK_EXPOSURE 
                                                        : feedbackCode.equals("UnlockExposureAndFocus") 
                                                            ? ActionRequiredFromApplication.UNLOCK_EXPOSURE_AND_FOCUS 
                                                            : feedbackCode.equals("StopCamera") 
                                                                ? ActionRequiredFromApplication.STOP_CAMERA 
                                                                : ActionRequiredFromApplication.NONE;
                                // The task is built from the FaceUUID string as read and the
                                // shared result handle, not from the parsed UUID.
                                face.setActionRequiredFromApplicationTask(
                                    new ActionRequiredFromApplicationTask(
                                        actionRequiredFromApplication,
                                        feedback.get("FaceUUID").asString(),
                                        resultHandle));
                            }
                            else if (feedbackType.equals("message"))
                            {
                                face.setFeedbackForFace(
                                    feedbackCode.equals("LookAtCamera") 
                                        ? FeedbackForFace.LOOK_AT_CAMERA 
                                        : feedbackCode.equals("FaceNotCentered") 
                                            ? FeedbackForFace.FACE_NOT_CENTERED 
                                            : feedbackCode.equals("MoveCloser") 
                                                ? FeedbackForFace.MOVE_CLOSER 
                                                : feedbackCode.equals("ContinueToMoveCloser") 
                                                   ? FeedbackForFace.CONTINUE_TO_MOVE_CLOSER 
                                                   : feedbackCode.equals("MoveBack") 
                                                        ? FeedbackForFace.MOVE_BACK 
                                                        : feedbackCode.equals("TooMuchMovement") 
                                                            ? FeedbackForFace.REDUCE_MOVEMENT 
                                                            : feedbackCode.equals("Smile") 
                                                                ? FeedbackForFace.SMILE 
                                                                : feedbackCode.equals("AttentionNotNeeded") 
                                                                    ? FeedbackForFace.ATTENTION_NOT_NEEDED 
                                                                    : FeedbackForFace.NONE);
                            }
                        }
                    }
                }
            }
        }
        catch(Exception ex)
        {
            // Unparsable face results are ignored
        }
    }

    /**
     * Returns null when HttpReqMethod is empty. Headers are split on CRLF and then on the first
     * colon only, so "Content-Type: text/plain" becomes key "Content-Type" with value "
     * text/plain", leading space kept. Lines without a colon are dropped, and a repeated name
     * keeps its last value. HttpMethod.valueOf throws IllegalArgumentException for an unknown
     * method, which the constructor's cleanup path handles.
     */
    private final HttpRequest createHttpRequest()
    {
        String method = propertyCollection.getProperty("HttpReqMethod");
        if (method.isEmpty())
        {
            return null;
        }

        String url = propertyCollection.getProperty("HttpReqUrl");
        String headersAsString = propertyCollection.getProperty("HttpReqHeaders");

        String[] headers = headersAsString.split("\r\n");
        HashMap<String, String> headersMap = new HashMap<>();
        for(int i = 0; i < headers.length; i++)
        {
            String[] headerAndValue = headers[i].split(":",2);
            if (headerAndValue.length >= 2)
            {
                headersMap.put(headerAndValue[0], headerAndValue[1]);
            }
        }
        HttpHeaders requestHeaders = new HttpHeaders(headersMap);
        // The body is read as raw bytes; when it is null, the request carries no body.
        byte[] body = PropertiesJNI.getPropertyBinary(propertyCollection.getHandle(),0,"HttpReqBody");

        HttpRequest request = new HttpRequest(HttpMethod.valueOf(method), url);
        request.setHeaders(requestHeaders);
        if (body != null)
        {
            request.setBody(body);
        }

        return request;
    }

    /**
     * Unlike createHttpRequest, this returns null based on an empty URL, not an empty method. It
     * reads the properties again on each call, so it must be called before close(), which nulls
     * the property collection. The header string is parsed by ParseHeaders, which trims values.
     */
    public HttpGeneralRequest GetHttpRequest()
    {
        String url = propertyCollection.getProperty("HttpReqUrl");
        String method = propertyCollection.getProperty("HttpReqMethod");
        String headers = propertyCollection.getProperty("HttpReqHeaders");
        byte[] body = propertyCollection.getPropertyBinary("HttpReqBody");

        if (url.isEmpty())
        {
            return null;
        }
        else
        {
            return new HttpGeneralRequest(HttpMethod.valueOf(method), url, headers, body);
        }
    }

    /**
     * Each resource is nulled after closing, so a second close() skips them. An exception from the
     * frame reader, property collection or handle propagates and skips the later steps. Exceptions
     * from individual faces are swallowed, so one failing face does not stop the others from
     * closing.
     */
    @Override
    public void close() throws Exception
    {
        if (frameReference != null)
        {
            frameReference.close();
            frameReference = null;
        }

        if (propertyCollection != null)
        {
            propertyCollection.close();
            propertyCollection = null;
        }

        if (resultHandle != null)
        {
            resultHandle.close();
            resultHandle = null;
        }

        for (AnalyzingFace face : faces)
        {
            if (face != null)
            {
                try
                {
                    face.close();
                }
                catch(Exception ex) {}
            }
        }
    }

    private SafeHandle resultHandle;
    
    private PropertyCollection propertyCollection;
    
    /**
     * Never null after construction; it holds the faces in NEW, TRACKED, LOST order.
     */
    private Collection<AnalyzingFace> faces;

    /**
     * Null when the result carried no HTTP method.
     */
    private HttpRequest httpRequest;
    
    private FrameReader frameReference;

    public final Collection<AnalyzingFace> getFaces()
    {
        return faces;
    }

    public final FrameReader getFrameReference()
    {
        return frameReference;
    }

    public final SafeHandle getHandle()
    {
        return resultHandle;
    }

    public final HttpRequest getHttpRequest()
    {
        return httpRequest;
    }

    /**
     * One section of a multipart body. name and filename start empty, but Init overwrites them
     * with ExtractHeaderSubValue, which returns null when the token is absent.
     */
    public class HttpPart
    {
        public String name = "";
        public String filename = "";
        public byte[] part;
        public HttpHeaders headers = new HttpHeaders();
    }

    /**
     * An HttpRequest whose body is also split into parts. It is an inner class, so it can only be
     * created through an enclosing FaceAnalyzingResult.
     */
    public class HttpGeneralRequest extends HttpRequest
    {
        public ArrayList<HttpPart> parts = new ArrayList<HttpPart>();
        
        /**
         * Naive byte search for searchPattern starting at dataStartOffset. It returns the first
         * match index, or dataToScan.length when there is no match. For example, data "ab--x" with
         * pattern "--" from offset 0 returns 2. Callers rely on the length sentinel to detect "not
         * found".
         */
        private int BinScan(byte[] dataToScan, int dataStartOffset, byte[] searchPattern)
        {
            int scanIdx = dataStartOffset;
            while (scanIdx < dataToScan.length - searchPattern.length + 1) {
                int i;
                for (i = 0; i < searchPattern.length; i++) {
                    if (dataToScan[scanIdx + i] != searchPattern[i]) break;
                }
                if (i == searchPattern.length) return scanIdx;
                scanIdx++;
            }
            return dataToScan.length;
        }

        /**
         * Stores headers and body as given, then splits the body only if Content-Type contains
         * multipart/form-data and carries a non-empty boundary. Otherwise the whole body becomes a
         * single part.
         */
        private void Init(HttpHeaders headers, byte[] body)
        {
            this.setHeaders(headers);
            this.setBody(body);

            // Take it a step further and try to split the body into the multi-part components
            String contentType = ExtractHeaderSubValue(headers, "Content-Type", "multipart/form-data");
            String boundary = ExtractHeaderSubValue(headers, "Content-Type", "boundary=");

           // contentType is non-null whenever the token appears; it is then an empty string,
           // because there is no "=" before the next ";".
           if ((contentType != null) && (boundary != null) && !boundary.isEmpty())
           {
                // The first delimiter is "--B" for boundary B. Later delimiters are "\r\n--B", so
                // the CRLF before each delimiter is excluded from the preceding part's bytes.
                String endMarker = "--" + boundary;
                String endPartMarker = "\r\n" + endMarker;

                // If the opening delimiter is missing, endPos is body.length, startPos lands past
                // the end, the loop never runs and parts stays empty.
                int endPos = BinScan(body, 0, endMarker.getBytes());
                int startPos = endPos + endMarker.length();

                // Read through the parts
                while (startPos < body.length)
                {
                    // A part's headers end at the first blank line; adding 4 skips that CRLFCRLF.
                    // If no blank line exists, BinScan returns body.length, so endPos exceeds the
                    // buffer and the loop stops.
                    endPos = BinScan(body, startPos, "\r\n\r\n".getBytes()) + 4;

                    // Just in case something was broken, we don't want to go beyond the buffer
                    if (endPos >= body.length)
                    {
                        break;
                    }

                    // Extract the headers
                    parts.add(new HttpPart());
                    // The header text begins right after the delimiter, so it starts with CRLF.
                    // That yields an empty first line, which ParseHeaders drops because it has no
                    // colon.
                    parts.get(parts.size() - 1).headers = ParseHeaders(new String(body, startPos, endPos - startPos));

                    // Get the name and the filename parts
                    HttpPart part = parts.get(parts.size() - 1);
                    part.name = ExtractHeaderSubValue(part.headers, "Content-Disposition", "name=");
                    part.filename = ExtractHeaderSubValue(part.headers, "Content-Disposition", "filename=");

                    // Look for the next marker
                    int partStart = endPos;
                    endPos = BinScan(body, partStart, endPartMarker.getBytes());
                    // The extra 2 skips whatever follows the delimiter: either CRLF before the
                    // next part's headers, or "--" on the closing delimiter. For "…xy\r\n--B--"
                    // ending the body, startPos lands exactly on body.length.
                    startPos = endPos + endPartMarker.length() + 2;

                    // The next marker lies beyond the buffer, so stop here
                    if (startPos > body.length)
                    {
                        break;
                    }

                    // Store the bytes between the next segments
                    parts.get(parts.size() - 1).part = Arrays.copyOfRange(body, partStart, endPos);

                    // If there are two dashes (--) then the end of the multi-part has been reached
                    if (body[startPos - 2] == '-' && body[startPos - 1] == '-')
                    {
                        startPos = body.length;
                    }
                }
            }
            else
            {
                // We don't understand the multi-part so just dump everything
                parts.add(new HttpPart());
                // The part shares the body array rather than a copy.
                parts.get(parts.size() - 1).part = body;
            }
        }

        /**
         * Changes the input only if it starts with a double quote: the quote is dropped and the
         * text is cut at the next quote. For example, "\"img.png\" rest" becomes "img.png".
         * Without a closing quote, the rest of the string is kept.
         */
        private String TrimQuotes(final String input)
        {
            String output = input;
            if (output.length() > 0 && output.charAt(0) == '\"')
            {
                output = output.substring(1);
                int pos = output.indexOf('\"');
                output = output.substring(0, pos < 0 ? output.length() : pos);
            }
            return output;
        }

        /**
         * Finds subValueStartStr in the named header, cuts at the next ";", and returns the text
         * after the first "=" with quotes removed. For "multipart/form-data; boundary=XyZ",
         * "boundary=" gives "XyZ", while "multipart/form-data" gives "" because that segment has
         * no "=". A missing token returns null, and a missing header is treated as an empty value.
         */
        public String ExtractHeaderSubValue(HttpHeaders headers, String headerName, String subValueStartStr)
        {
            Header header = headers.get(headerName);
            String input = header == null ? "" : header.getValue();
            int pos = input.indexOf(subValueStartStr);
            if (pos < 0) return null;
            input = input.substring(pos);
            pos = input.indexOf(";");
            input = input.substring(0, pos < 0 ? input.length() : pos);
            pos = input.indexOf("=");
            pos = pos < 0 ? input.length() : (pos + 1);
            return TrimQuotes(input.substring(pos));
        }

        /**
         * Splits on CRLF and the first colon, drops lines without a colon, and keeps the last
         * value for a repeated name. TrimQuotes runs before trim, so a value like " \"x\"" keeps
         * its quotes, since the leading space is only removed afterwards.
         */
        public HttpHeaders ParseHeaders(String inputHeaders)
        {
            HashMap<String, String> headers = new HashMap<String, String>();
            String[] sl = inputHeaders.split("\r\n");
            for (int i = 0; i < sl.length; i++)
            {
                String[] s = sl[i].split(":", 2);
                if (s.length >= 2)
                {
                    headers.put(s[0], TrimQuotes(s[1]).trim());
                }
            }
            return new HttpHeaders(headers);
        }

        /**
         * Used by GetHttpRequest with the raw CRLF-separated header string from the result's
         * properties.
         */
        public HttpGeneralRequest(HttpMethod method, String url, String headers, byte[] body)
        {
            super(method, url);
            Init(ParseHeaders(headers), body);
        }

        public HttpGeneralRequest(HttpMethod method, String url, HttpHeaders headers, byte[] body)
        {
            super(method, url);
            Init(headers, body);
        }
    }
}
