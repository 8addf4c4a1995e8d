// Stand-in for Google Play Billing's parameter classes in com.android.billingclient.api (QueryProductDetailsParams,
// QueryPurchasesParams, AcknowledgePurchaseParams, BillingFlowParams; not served by any registry).
package com.android.billingclient.api

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String) {
        class Builder internal constructor() {
            private var productId = ""
            fun setProductId(productId: String): Builder = apply { this.productId = productId }
            /**
             * The type is dropped in this stub, while the real builder keeps it as part of the
             * product sent with the query.
             */
            fun setProductType(productType: String): Builder = this
            fun build(): Product = Product(productId)
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    class Builder internal constructor() {
        private var productList: List<Product> = emptyList()
        fun setProductList(productList: List<Product>): Builder = apply { this.productList = productList }
        fun build(): QueryProductDetailsParams = QueryProductDetailsParams(productList)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class QueryPurchasesParams private constructor() {
    class Builder internal constructor() {
        /**
         * The type is ignored here; in the real library it selects which kind of purchases the
         * query returns.
         */
        fun setProductType(productType: String): Builder = this
        fun build(): QueryPurchasesParams = QueryPurchasesParams()
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var purchaseToken = ""
        fun setPurchaseToken(purchaseToken: String): Builder = apply { this.purchaseToken = purchaseToken }
        fun build(): AcknowledgePurchaseParams = AcknowledgePurchaseParams(purchaseToken)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class BillingFlowParams private constructor() {
    class ProductDetailsParams private constructor() {
        class Builder internal constructor() {
            fun setProductDetails(productDetails: ProductDetails): Builder = this
            fun build(): ProductDetailsParams = ProductDetailsParams()
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    class Builder internal constructor() {
        /**
         * The list is dropped, so the flow carries no products, unlike the real builder, which
         * passes them to the purchase screen.
         */
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>): Builder = this
        fun build(): BillingFlowParams = BillingFlowParams()
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
