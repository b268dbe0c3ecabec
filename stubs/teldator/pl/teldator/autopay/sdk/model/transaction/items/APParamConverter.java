package pl.teldator.autopay.sdk.model.transaction.items;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the payment SDK's (Autopay) XML converter of a param: its entries are the
 * element's attributes.
 */
public class APParamConverter implements Converter {
    @Override
    public boolean canConvert(Class type) {
        return APParam.class.equals(type);
    }

    @Override
    public void marshal(Object source, HierarchicalStreamWriter writer, MarshallingContext context) {
        for (Map.Entry<String, String> entry : ((APParam) source).getParams().entrySet()) {
            writer.addAttribute(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
        APParam.APParamBuilder builder = new APParam.APParamBuilder();
        for (Iterator<?> names = reader.getAttributeNames(); names.hasNext(); ) {
            String name = (String) names.next();
            builder.addParameter(name, reader.getAttribute(name));
        }
        return builder.build();
    }
}
