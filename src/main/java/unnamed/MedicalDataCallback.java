package unnamed;

import com.module.health.mdl.MedicalRecommendDataBean;

import java.util.List;

/**
 * The answer to a medical recommendation request: the articles and whether there are any (false,
 * with null, on a failed request).
 */
public interface MedicalDataCallback {
    void medicalDataResult(List<MedicalRecommendDataBean> medicalRecommendBeanList, boolean hasNext);
}
