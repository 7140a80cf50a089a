package app.shop.paging

/** The results of a text search, page by page. */
class SearchPagingSource(url: String, repository: ShopPagingRepository, query: String) :
    ShopProductsPagingSource(url, repository.shopApi, query, null, null)
