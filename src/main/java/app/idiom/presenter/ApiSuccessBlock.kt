package app.idiom.presenter

import com.jallenia.base.data.bean.GetGuaGuaBean
import com.jallenia.base.data.net.Result

/** Hands a scratched card's prize to onPrize; a refused scratch is dropped. */
class ApiSuccessBlock(private val onPrize: (GetGuaGuaBean) -> Any?) : suspend (Result<GetGuaGuaBean>) -> Unit {
    override suspend fun invoke(result: Result<GetGuaGuaBean>) {
        if (result is Result.Success) onPrize(result.data)
    }
}
