/*
 * Turns a PCS_RESP reply into a CharitySupportData: the JSON is first read into
 * CharitySupportJson, then options, the user option and info are copied, and the subject map is
 * rebuilt with SubjectInfo values. Other message types leave data null, as does any response that
 * never reached handleContent.
 */
package pl.valritia.connection;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.io.InputStream;
import java.util.Map;

import org.apache.http.Header;

import pl.valritia.connection.base.ResponseMessage;
import pl.valritia.data.CharitySupportData;
import pl.valritia.data.CharitySupportJson;
import pl.valritia.data.SubjectInfo;
import pl.valritia.data.SubjectInfoJson;

public class CharitySupportResponse extends BaseResponse {

    private CharitySupportData data;

    public CharitySupportResponse(Exception e) {
        super(e);
    }

    public CharitySupportResponse(Integer integer, String s, Header[] headers, InputStream inputStream) {
        super(integer, s, headers, inputStream);
    }

    @Override
    protected void handleContent(ResponseMessage responseMessage) {
        switch (responseMessage.getType()) {
            case PCS_RESP:
                CharitySupportJson charitySupportJson = getGson().fromJson(responseMessage.getData(), CharitySupportJson.class);
                data =
                        new CharitySupportData.Builder()
                                .options(charitySupportJson.getOptions())
                                .subjects(generateSubjects(charitySupportJson.getSubjects()))
                                .userCharityOption(charitySupportJson.getUserCharityOption())
                                .info(charitySupportJson.getInfo())
                                .build();
                break;
            default:
                break;
        }
    }

    /**
     * Keeps every key and builds one SubjectInfo per entry, copying the description, image URL,
     * name and URL and adding the key as codeName; for example, an entry keyed "a" yields a
     * SubjectInfo whose codeName is "a". A null input map gives null rather than an empty map.
     */
    private Map<String, SubjectInfo> generateSubjects(Map<String, SubjectInfoJson> subjectsFromBackend) {
        if (subjectsFromBackend == null) {
            return null;
        }
        // The keys come from an existing map, so toMap never meets a duplicate key here.
        return Stream.of(subjectsFromBackend.entrySet())
                .collect(Collectors.toMap(Map.Entry::getKey, entry -> {
                    SubjectInfoJson subjectInfoJson = entry.getValue();
                    return new SubjectInfo.Builder()
                            .description(subjectInfoJson.getDescription())
                            .imgUrl(subjectInfoJson.getImgUrl())
                            .name(subjectInfoJson.getName())
                            .codeName(entry.getKey())
                            .url(subjectInfoJson.getUrl())
                            .build();
                }));
    }

    public CharitySupportData getData() {
        return data;
    }
}
